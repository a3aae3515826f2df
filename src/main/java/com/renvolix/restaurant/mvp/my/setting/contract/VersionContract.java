package com.renvolix.restaurant.mvp.my.setting.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;

import io.reactivex.Observable;

/**
 * Contract for fetching version information for the app.
 */
public interface VersionContract {
    interface View extends IView {

        void getVersionInfo(VersionEntity versionEntity);
    }

    interface Model extends IModel {

        /**
         * The version looked up depends on the platform passed in (sent as the platform query
         * parameter, e.g. "android").
         */
        Observable<BaseEntity<VersionEntity>> getVersionInfo(String platform);
    }
}
