/*
 * Drives the restaurant add, fetch, update, cancel and check actions. Each public method calls the
 * matching RestaurantDetailContract.Model request, subscribes with a BaseObserver, and reports the
 * outcome to the matching view method. The write actions reduce the server's integer result to a
 * true/false flag, while the fetch passes the entity or null. Only addRestaurant and
 * getRestaurantDetail send the no-auth case to view.onErrorNoAuth; the other three leave it to
 * BaseObserver's own handling.
 */
package com.renvolix.restaurant.mvp.my.restaurant.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.restaurant.contract.RestaurantDetailContract;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestaurantEntity;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * @ClassName: RestaurantDetailPresenter
 */
public class RestaurantDetailPresenter extends BasePresenter<RestaurantDetailContract.Model, RestaurantDetailContract.View> {
    @Inject
    public RestaurantDetailPresenter(RestaurantDetailContract.Model model, RestaurantDetailContract.View view) {
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void addRestaurant(RequestBody body){
        model.addRestaurant(body).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer result) {
                // The integer in result is dropped; the view only learns that the add succeeded.
                view.addRestaurant(true);
            }

            @Override
            protected void onHandleError(String msg) {
                // super.onHandleError runs before the view is told, as in every error handler in
                // this class.
                super.onHandleError(msg);
                view.addRestaurant(false);
            }

            @Override
            protected void onHandleNoAuth(String msg) {
                view.onErrorNoAuth(msg);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getRestaurantDetail(){
        model.getRestaurantDetail().subscribe(new BaseObserver<RestaurantEntity>() {
            @Override
            protected void onHandleSuccess(RestaurantEntity result) {
                view.getRestaurantDetail(result);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                // Null stands for a failed fetch, so view.getRestaurantDetail must handle null.
                view.getRestaurantDetail(null);
            }

            @Override
            protected void onHandleNoAuth(String msg) {
                view.onErrorNoAuth(msg);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void updateRestaurant(RequestBody body){
        model.updateRestaurant(body).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer result) {
                // As with add, the update result value is ignored and only success is reported.
                view.updateRestaurant(true);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                view.updateRestaurant(false);
            }
        });
    }

    /**
     * Takes a primitive int, so a caller holding a nullable Integer must unbox it before calling;
     * it is boxed again for the model.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void cancelRestaurant(int id){
        model.cancelRestaurant(id).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer result) {
                view.cancelRestaurant(true);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                view.cancelRestaurant(false);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void checkRestaurant(Integer restId, int status, String reason){
        // Arguments pass through unchanged; status and reason are not validated here.
        model.checkRestaurant(restId,status,reason).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer result) {
                view.checkRestaurant(true);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                view.checkRestaurant(false);
            }
        });
    }
}
