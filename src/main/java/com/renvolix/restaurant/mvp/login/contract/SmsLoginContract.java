/*
 * Declares the MVP contract for the SMS login entry screen. The Model fetches version info for a
 * platform string and requests an SMS code, each as an RxJava Observable of BaseEntity. The View
 * receives the version data and whether the SMS request succeeded.
 */
package com.renvolix.restaurant.mvp.login.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.login.entity.LoginUserInfoEntity;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;

import io.reactivex.Observable;

public interface SmsLoginContract {
    interface Model extends IModel {
        Observable<BaseEntity<VersionEntity>> getVersionInfo(String platform);
        Observable<BaseEntity<LoginUserInfoEntity>> sendSms(String phone, int type);
    }

    interface View extends IView {
        void getVersionInfo(VersionEntity dataBean);

        /**
         * success is true when the SMS request succeeded.
         */
        void sendSmsSuccess(boolean success);

    }
}
