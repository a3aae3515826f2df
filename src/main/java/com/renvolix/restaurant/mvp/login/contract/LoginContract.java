/*
 * Declares the login screens' MVP contract. The Model returns each remote call as an RxJava
 * Observable of BaseEntity wrapping LoginUserInfoEntity, covering password login, SMS code
 * sending, checking and login, logout, and password update. The View is what a presenter notifies
 * about errors, a sent SMS code and the outcome of a login.
 */
package com.renvolix.restaurant.mvp.login.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.login.entity.LoginUserInfoEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface LoginContract {
    interface Model extends IModel {
        Observable<BaseEntity<LoginUserInfoEntity>> serviceApi();
        Observable<BaseEntity<LoginUserInfoEntity>> loginOut();
        /**
         * Takes a prepared OkHttp RequestBody, so the caller chooses how the credentials are
         * encoded; updatePassword and checkSms take plain strings instead.
         */
        Observable<BaseEntity<LoginUserInfoEntity>> pwdlogin(RequestBody body);
        Observable<BaseEntity<LoginUserInfoEntity>> updatePassword(String phone, String password, String sms);
        Observable<BaseEntity<LoginUserInfoEntity>> sendSms(String phone, int type);
        Observable<BaseEntity<LoginUserInfoEntity>> smsLogin(RequestBody body);
        Observable<BaseEntity<LoginUserInfoEntity>> checkSms(String phone, String sms);
    }

    interface View extends IView {
        void onError();
        void sendSmsSuccess();
        /**
         * success is true when the request succeeded; the entity is null when it is false.
         */
        void smsLoginCallBack(LoginUserInfoEntity loginUserInfoEntity, boolean success);
    }
}
