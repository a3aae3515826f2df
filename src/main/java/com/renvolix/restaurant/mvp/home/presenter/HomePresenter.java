/*
 * Fetches home statistics and version information from the model and passes each successful result
 * to the view. Both methods are tagged to run on the lifecycle create event. Their observers
 * override only the success path, so a failed request never reaches the view from here.
 */
package com.renvolix.restaurant.mvp.home.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.home.contract.HomeContract;
import com.renvolix.restaurant.mvp.home.entity.HomeEntity;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getHomeStatis() {
        model.getHomeStatis().subscribe(new BaseObserver<HomeEntity>() {
            @Override
            protected void onHandleSuccess(HomeEntity entity) {
                view.showData(entity);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getVersionInfo() {
        // HomeActivity also calls this on each resume, so the version request can repeat during
        // one screen's life.
        model.getVersionInfo("android").subscribe(new BaseObserver<VersionEntity>() {
            @Override
            protected void onHandleSuccess(VersionEntity entity) {
                view.getVersionInfo(entity);
            }
        });
    }

}
