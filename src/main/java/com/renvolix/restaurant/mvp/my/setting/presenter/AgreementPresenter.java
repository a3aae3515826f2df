/*
 * Asks the model for agreement text of a given type and passes the string to the view's
 * getAgreement method on success. Errors get only BaseObserver's default handling, since
 * onHandleError is not overridden here.
 */
package com.renvolix.restaurant.mvp.my.setting.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.setting.contract.AgreementContract;

import javax.inject.Inject;

public class AgreementPresenter extends BasePresenter<AgreementContract.Model, AgreementContract.View> {

    @Inject
    public AgreementPresenter(AgreementContract.Model model, AgreementContract.View view) {
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getAgreement(String type) {
        // Every call subscribes anew, so calling this twice sends two requests and may call
        // view.getAgreement twice.
        model.getAgreement(type)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String str) {
                        view.getAgreement(str);
                    }
                });
    }
}
