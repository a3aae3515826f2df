/*
 * Drives the mall order payment screen. Each public method subscribes to the matching
 * MallOrderPayContract.Model call and forwards the outcome to the view callback with the same
 * name. On error, BaseObserver's own handling runs first, then the view is told of the failure
 * with null (or false for payAfter), so every view callback must accept that value. The presenter
 * keeps no state of its own between calls and does not enforce any order on them.
 */
package com.renvolix.restaurant.mvp.mall.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.mall.contract.MallOrderPayContract;
import com.renvolix.restaurant.mvp.mall.entity.MallOrderPayEntity;
import com.renvolix.restaurant.mvp.settlement.entity.PayEntity;

import javax.inject.Inject;

public class MallOrderPayPresenter extends BasePresenter<MallOrderPayContract.Model,MallOrderPayContract.View> {

    @Inject
    public MallOrderPayPresenter(MallOrderPayContract.Model model, MallOrderPayContract.View view) {
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void loadPayOrder(String orderId) {
        // A failed load reaches the view as loadPayOrder(null), so the view must treat null as the
        // error case.
        model.loadPayOrder(orderId).subscribe(new BaseObserver<MallOrderPayEntity>() {
            @Override
            protected void onHandleSuccess(MallOrderPayEntity mallOrderPayEntity) {
                view.loadPayOrder(mallOrderPayEntity);
            }

            @Override
            protected void onHandleError(String message) {
                super.onHandleError(message);
                view.loadPayOrder(null);
            }
        });
    }

    /**
     * 调起微信支付
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void unifiedOrderWx(String orderCode, double wangbiDeduction, double advanceChargeDeduction) {
        // The first argument is named orderCode here but is passed unchanged into the model's
        // orderId parameter, together with both deduction amounts.
        model.unifiedOrderWx(orderCode, wangbiDeduction, advanceChargeDeduction).subscribe(new BaseObserver<PayEntity>() {
            @Override
            protected void onHandleSuccess(PayEntity payEntity) {
                view.unifiedOrderWx(payEntity);
            }

            @Override
            protected void onHandleError(String message) {
                super.onHandleError(message);
                view.unifiedOrderWx(null);
            }
        });
    }

    /**
     * 调起支付宝支付
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void unifiedOrderAli(String orderCode, double wangbiDeduction, double advanceChargeDeduction) {
        // On success the raw string from the server goes to the view as is. On failure the view
        // receives null once super.onHandleError has handled the message.
        model.unifiedOrderAli(orderCode, wangbiDeduction, advanceChargeDeduction).subscribe(new BaseObserver<String>() {

            @Override
            protected void onHandleSuccess(String s) {
                view.unifiedOrderAli(s);
            }

            @Override
            protected void onHandleError(String message) {
                super.onHandleError(message);
                view.unifiedOrderAli(null);
            }
        });
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void payAfter(String orderCode) {
        // The PayEntity body is discarded. The view only learns whether the call succeeded (true)
        // or failed (false).
        model.payAfter(orderCode).subscribe(new BaseObserver<PayEntity>() {
            @Override
            protected void onHandleSuccess(PayEntity payEntity) {
                view.payAfter(true);
            }

            @Override
            protected void onHandleError(String message) {
                super.onHandleError(message);
                view.payAfter(false);
            }
        });
    }
}
