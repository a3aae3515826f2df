/*
 * Requests a Wb QR code for an amount and a payment list for a creation time, and forwards each
 * result to the view. On failure each request still calls the view, with null, after the base
 * error handling, so these view methods must accept null as the failure signal. The pay list path
 * also copes with a missing model or view: it returns early or skips the callback.
 */
package com.renvolix.restaurant.mvp.home.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.home.contract.WbQrCodeContract;
import com.renvolix.restaurant.mvp.home.entity.WbQrCodeEntity;
import com.renvolix.restaurant.mvp.home.entity.WbStatisEntity;

import javax.inject.Inject;

public class WbQrCodePresenter extends BasePresenter<WbQrCodeContract.Model, WbQrCodeContract.View> {

    @Inject
    public WbQrCodePresenter(WbQrCodeContract.Model model, WbQrCodeContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getWbQrCode(double wbNum) {
        model.getWbQrCode(wbNum).subscribe(new BaseObserver<WbQrCodeEntity>() {
            @Override
            protected void onHandleSuccess(WbQrCodeEntity entity) {
                view.getWbQrCode(entity);
            }
            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                view.getWbQrCode(null);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getPayList(String createTime) {
        // With no model the request is skipped entirely, and the view gets no callback, not even
        // null.
        if(model == null) {
            return;
        }
        model.getPayList(createTime).subscribe(new BaseObserver<WbStatisEntity>() {
            @Override
            protected void onHandleSuccess(WbStatisEntity entity) {
                // If the view field is null when the response arrives, the result is dropped.
                if(view != null) {
                    view.getPayList(entity);
                }
            }
            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                if(view != null) {
                    view.getPayList(null);
                }
            }
        });
    }
}
