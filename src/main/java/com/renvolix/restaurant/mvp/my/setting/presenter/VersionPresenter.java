/*
 * Requests the app's version record for the "android" platform from the model and hands a
 * successful result to the view. Dagger supplies the model and view through the constructor. The
 * fetch is bound to the ON_CREATE lifecycle event and can also be called directly.
 */
package com.renvolix.restaurant.mvp.my.setting.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.setting.contract.VersionContract;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;

import javax.inject.Inject;

public class VersionPresenter extends BasePresenter<VersionContract.Model,VersionContract.View>{


    @Inject
    public VersionPresenter(VersionContract.Model model, VersionContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getVersionInfo(){
        // Only the success path is overridden here, so this observer adds no failure handling and
        // the view receives no callback when the request fails.
        model.getVersionInfo("android").subscribe(new BaseObserver<VersionEntity>(){

            @Override
            protected void onHandleSuccess(VersionEntity entity) {
                view.getVersionInfo(entity);
            }
        });
    }
}
