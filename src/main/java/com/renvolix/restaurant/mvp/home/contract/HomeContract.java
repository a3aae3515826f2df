/*
 * Declares the home screen's view and model roles. The model supplies home statistics and version
 * info as Observables of BaseEntity wrappers, and the view receives the unwrapped entities.
 */
package com.renvolix.restaurant.mvp.home.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.home.entity.HomeEntity;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;

import io.reactivex.Observable;

/**
 * ================================================
 * 契约类
 * 方便管理你的每个页面
 * Model 层需要实现的接口
 * View 层需要实现的接口
 * <p>
 * ================================================
 */

public interface HomeContract {

    interface View extends IView {

        void showData(HomeEntity homeEntity);

        void getVersionInfo(VersionEntity versionEntity);
    }

    interface Model extends IModel {

        Observable<BaseEntity<HomeEntity>> getHomeStatis();

        /**
         * Version info is requested for the given platform string.
         */
        Observable<BaseEntity<VersionEntity>> getVersionInfo(String platform);
    }
}
