/*
 * Presenter for the order-detail screen. Each public method subscribes to one
 * OrderDetailContract.Model Observable through a BaseObserver and reports the outcome to the view.
 * On success, a detail call passes the entity to the view and a state-change call passes true. On
 * error, BaseObserver's own onHandleError runs first, and then the view receives null or false.
 */
package com.renvolix.restaurant.mvp.settlement.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.settlement.contract.OrderDetailContract;
import com.renvolix.restaurant.mvp.settlement.entity.OrderDetailEntity;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {

    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getOrderDetail(int orderId) {
        // The view is called exactly once per request, with either the entity or null, so
        // showDetail must treat null as the failure case.
        model.getOrderDetail(orderId).subscribe(new BaseObserver<OrderDetailEntity>() {
            @Override
            protected void onHandleSuccess(OrderDetailEntity t) {
                view.showDetail(t);
            }

            @Override
            protected void onHandleError(String msg) {
                // The base handling must run before the view is told, because this override
                // replaces BaseObserver's onHandleError.
                super.onHandleError(msg);
                view.showDetail(null);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void checkOrder(Integer orderId, int orderState, String orderStateRemark) {
        model.checkOrder(orderId, orderState, orderStateRemark).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer t) {
                // The Integer payload is ignored, so only success or failure reaches the view; a
                // reply carrying any value, even 0, reports true.
                view.checkOrder(true);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                view.checkOrder(false);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void cancelOrder(RequestBody requestBody) {
        model.cancelOrder(requestBody).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer s) {
                // As with checkOrder, the payload is dropped and the view learns only that the
                // cancel succeeded.
                view.cancelOrder(true);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                view.cancelOrder(false);
            }
        });
    }
}
