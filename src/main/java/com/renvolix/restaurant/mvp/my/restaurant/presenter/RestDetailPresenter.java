/*
 * Fetches a restaurant's detail through RestDetailContract.Model and reports it to
 * RestDetailContract.View. The model supplies the Observable, and a BaseObserver subscription
 * unwraps it. The view receives the entity on success or null on error, while the no-auth case
 * goes to view.onErrorNoAuth instead.
 */
package com.renvolix.restaurant.mvp.my.restaurant.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.restaurant.contract.RestDetailContract;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestaurantEntity;

import javax.inject.Inject;

public class RestDetailPresenter extends BasePresenter<RestDetailContract.Model,RestDetailContract.View> {

    @Inject
    public RestDetailPresenter(RestDetailContract.Model model, RestDetailContract.View view) {
        super(model, view);
    }

    /**
     * If this presenter is registered as a lifecycle observer, the annotation runs the fetch when
     * the owner reaches ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getRestaurantDetail(){
        model.getRestaurantDetail().subscribe(new BaseObserver<RestaurantEntity>() {
            @Override
            protected void onHandleSuccess(RestaurantEntity result) {
                view.getRestaurantDetail(result);
            }

            @Override
            protected void onHandleError(String msg) {
                // The base handler runs first, then the view gets null, so
                // view.getRestaurantDetail must accept null as the failure signal.
                super.onHandleError(msg);
                view.getRestaurantDetail(null);
            }

            @Override
            protected void onHandleNoAuth(String msg) {
                view.onErrorNoAuth(msg);
            }
        });
    }
}
