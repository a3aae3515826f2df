/*
 * Loads restaurant info when the observed lifecycle reaches ON_CREATE. getDeliveryInfo subscribes
 * to the model's Observable, and on success it hands the RestaurantEntity to the view's
 * getRestaurantInfo. Model and view arrive through the injected constructor and are read through
 * BasePresenter's model and view fields.
 */
package com.renvolix.restaurant.mvp.my.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.contract.MyContract;
import com.renvolix.restaurant.mvp.my.entity.RestaurantEntity;

import javax.inject.Inject;

public class MyPresenter extends BasePresenter<MyContract.Model,MyContract.View> {
    @Inject
    public MyPresenter(MyContract.Model model, MyContract.View view) {
        super(model, view);
    }

    /**
     * Fires only if this presenter is registered as a lifecycle observer. Errors go to
     * BaseObserver's own handling, since only onHandleSuccess is overridden.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getDeliveryInfo() {
        model.getRestaurantInfo()
                .subscribe(new BaseObserver<RestaurantEntity>() {
                    @Override
                    protected void onHandleSuccess(RestaurantEntity restaurantEntity) {
                        view.getRestaurantInfo(restaurantEntity);
                    }
                });
    }
}
