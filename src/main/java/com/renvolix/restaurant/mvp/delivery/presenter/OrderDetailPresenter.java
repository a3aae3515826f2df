/*
 * Drives the order-detail screen by asking the model for an order's detail or for an order check,
 * subscribing, and routing each outcome to the view. A successful detail goes to showDetail, while
 * a check reports only true or false to view.checkOrder. Both methods use the model and view
 * supplied through the constructor, and each call starts its own independent subscription.
 */
package com.renvolix.restaurant.mvp.delivery.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.delivery.contract.OrderDetailContract;
import com.renvolix.restaurant.mvp.delivery.entity.OrderDetailEntity;

import javax.inject.Inject;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {

    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView) {
        super(model, rootView);
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getOrderDetail(int orderId) {
        // Subscribing here is what starts the request; the entity that arrives is handed to the
        // view as is.
        model.getOrderDetail(orderId).subscribe(new BaseObserver<OrderDetailEntity>() {
            @Override
            protected void onHandleSuccess(OrderDetailEntity orderDetailEntity) {
                view.showDetail(orderDetailEntity);
            }


            @Override
            protected void onHandleError(String msg) {
                // The base error handling runs first, then the view is told of the failure with
                // the code 0.
                super.onHandleError(msg);
                view.onError(0);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void checkOrder(Integer orderId, int checkType, String failCause) {
        model.checkOrder(orderId, checkType, failCause).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer type) {
                // The Integer in the response is not read; any success reports true.
                view.checkOrder(true);
            }


            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                // Any failure reports false, so the view only ever sees a boolean outcome.
                view.checkOrder(false);
            }
        });
    }

}
