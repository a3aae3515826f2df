/*
 * Requests a mall order's payment state from MallPayStateContract.Model and reports it to the
 * view. The presenter holds no state of its own between calls.
 */
package com.renvolix.restaurant.mvp.mall.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.mall.contract.MallPayStateContract;
import com.renvolix.restaurant.mvp.mall.entity.MallPayStateEntity;

import javax.inject.Inject;

public class MallPayStatePresenter extends BasePresenter<MallPayStateContract.Model, MallPayStateContract.View> {

    @Inject
    public MallPayStatePresenter(MallPayStateContract.Model model, MallPayStateContract.View view) {
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getPayState(String orderId) {
        // On success the entity goes straight to view.getPayState. On error, BaseObserver handles
        // the message first and then the view receives null, so the view must treat null as a
        // failed lookup rather than an empty state.
        model.getPayState(orderId).subscribe(new BaseObserver<MallPayStateEntity>() {
            @Override
            protected void onHandleSuccess(MallPayStateEntity mallPayStateEntity) {

                view.getPayState(mallPayStateEntity);
            }

            @Override
            protected void onHandleError(String message) {
                super.onHandleError(message);
                view.getPayState(null);
            }
        });
    }
}
