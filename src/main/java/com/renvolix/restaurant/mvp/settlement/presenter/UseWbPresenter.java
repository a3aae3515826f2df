/*
 * Fetches the data for the settlement screen and passes it to the view. Each of the three methods
 * subscribes to an observable from the model through a BaseObserver and hands the result to the
 * view method of the same name. On failure, the observer first runs BaseObserver's own error
 * handling and then calls that same view method with null. Each view callback must therefore treat
 * null as a failed request. Apart from the model and view given to the base class, the presenter
 * keeps no state.
 */
package com.renvolix.restaurant.mvp.settlement.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.settlement.contract.UseWbContract;
import com.renvolix.restaurant.mvp.settlement.entity.SettlementPayResultEntity;
import com.renvolix.restaurant.mvp.settlement.entity.UseWbEntity;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UseWbPresenter extends BasePresenter<UseWbContract.Model, UseWbContract.View> {


    @Inject
    public UseWbPresenter(UseWbContract.Model model, UseWbContract.View view) {
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getPayInfo(Integer orderId) {
        // The order id goes to the model as given; this method does no check on it.
        model.getPayInfo(orderId).subscribe(new BaseObserver<UseWbEntity>() {
            @Override
            protected void onHandleSuccess(UseWbEntity useWbEntity) {
                view.getPayInfo(useWbEntity);
            }

            @Override
            protected void onHandleError(String errorInfo) {
                super.onHandleError(errorInfo);
                // Null tells the view that this request failed, through the same callback it uses
                // for success.
                view.getPayInfo(null);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getWbInfo() {
        model.getWbInfo().subscribe(new BaseObserver<UseWbEntity>() {
            @Override
            protected void onHandleSuccess(UseWbEntity useWbEntity) {
                view.getWbInfo(useWbEntity);
            }

            @Override
            protected void onHandleError(String errorInfo) {
                super.onHandleError(errorInfo);
                view.getWbInfo(null);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getSettlementPay(RequestBody requestBody) {
        // The caller builds the request body, and it is handed straight to the model.
        model.getSettlementPay(requestBody).subscribe(new BaseObserver<SettlementPayResultEntity>() {
            @Override
            protected void onHandleSuccess(SettlementPayResultEntity payResultEntity) {
                view.getSettlementPay(payResultEntity);
            }

            @Override
            protected void onHandleError(String errorInfo) {
                super.onHandleError(errorInfo);
                view.getSettlementPay(null);
            }
        });
    }
}
