/*
 * Presenter for the order payment screen. It subscribes to each OrderPayContract.Model call
 * through a BaseObserver and passes the result to the view method of the same name. checkOrder
 * reports a boolean. The two order-request calls and getPayState pass their payload on success and
 * null on error, after BaseObserver's own error handling has run.
 */
package com.renvolix.restaurant.mvp.settlement.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.settlement.contract.OrderPayContract;
import com.renvolix.restaurant.mvp.settlement.entity.PayEntity;
import com.renvolix.restaurant.mvp.settlement.entity.PayStateEntity;

import javax.inject.Inject;

public class OrderPayPresenter extends BasePresenter<OrderPayContract.Model, OrderPayContract.View> {

    @Inject
    public OrderPayPresenter(OrderPayContract.Model model, OrderPayContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void checkOrder(Integer orderId, int orderState, String orderStateRemark) {
        // The Integer payload is discarded, and the view receives only true or false.
        model.checkOrder(orderId, orderState, orderStateRemark).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer t) {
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
    public void unifiedOrderWx(String orderNo) {
        model.unifiedOrderWx(orderNo).subscribe(new BaseObserver<PayEntity>() {
            @Override
            protected void onHandleSuccess(PayEntity t) {
                // The view receives the PayEntity unchanged, or null on error, so a null argument
                // signals failure.
                view.unifiedOrderWx(t);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                view.unifiedOrderWx(null);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void unifiedOrderAli(String orderNo) {
        model.unifiedOrderAli(orderNo).subscribe(new BaseObserver<String>() {
            @Override
            protected void onHandleSuccess(String t) {
                // The view receives a String on success and null on error, so a null check is the
                // only way it can tell failure from success.
                view.unifiedOrderAli(t);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                view.unifiedOrderAli(null);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getPayState(String orderNo) {
        // The view receives a PayStateEntity, or null on error. Inside the entity, payState itself
        // can also be null, so the view has two separate nulls to check.
        model.getPayState(orderNo).subscribe(new BaseObserver<PayStateEntity>() {
            @Override
            protected void onHandleSuccess(PayStateEntity payStateEntity) {
                view.getPayState(payStateEntity);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                // Passing null keeps a single view callback for both outcomes instead of adding a
                // separate error method.
                view.getPayState(null);
            }
        });
    }
}
