/*
 * Links the account-settings view to the model. Each public method subscribes a BaseObserver to
 * one model Observable and turns the outcome into a single view callback: true on success, false
 * on error. Every overridden error handler calls super first, so the base observer's own handling
 * runs before the view hears about it. Some requests share a callback. disinfectionPhone reports
 * through sendSmsSuccess and disinfectionPassword through checkSmsSuccess, so a view handles each
 * pair with the same two methods.
 */
package com.renvolix.restaurant.mvp.my.setting.account.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.setting.account.contract.AccountInfoContract;
import com.renvolix.restaurant.mvp.my.setting.account.entity.CancellationEntity;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AccountInfoPresenter extends BasePresenter<AccountInfoContract.Model, AccountInfoContract.View> {

    @Inject
    public AccountInfoPresenter(AccountInfoContract.Model model, AccountInfoContract.View view) {
        // BasePresenter stores these as the model and view fields used by every method below.
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getCompanyPhone() {
        // Only success is overridden here, so a failed lookup never reaches the view and ends in
        // BaseObserver's default error handling.
        model.getCompanyPhone().subscribe(new BaseObserver<String>() {
            @Override
            protected void onHandleSuccess(String phone) {
                view.getCompanyPhone(phone);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void sendSms(String phone, int handleType, int type) {
        model.sendSms(phone, handleType, type).subscribe(new BaseObserver<String>() {
            @Override
            protected void onHandleSuccess(String data) {
                view.sendSmsSuccess(true);
            }

            @Override
            protected void onHandleError(String message) {
                super.onHandleError(message);
                // The flag lets the screen react to a failed send; AccountCheckSmsActivity then
                // only dismisses its loading dialog.
                view.sendSmsSuccess(false);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void checkSms(String code) {
        model.checkSms(code).subscribe(new BaseObserver<String>() {
            @Override
            protected void onHandleSuccess(String data) {
                view.checkSmsSuccess(true);
            }

            @Override
            protected void onHandleError(String message) {
                super.onHandleError(message);
                view.checkSmsSuccess(false);
            }
        });
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void disinfectionPhone(RequestBody phone) {
        model.disinfectionPhone(phone).subscribe(new BaseObserver<String>() {
            @Override
            protected void onHandleSuccess(String data) {
                // Reports through sendSmsSuccess, the same callback as sendSms, so the view cannot
                // tell these two requests apart by callback.
                view.sendSmsSuccess(true);
            }

            @Override
            protected void onHandleError(String message) {
                super.onHandleError(message);
                view.sendSmsSuccess(false);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void disinfectionPassword(String sms, String password) {
        model.disinfectionPassword(sms, password).subscribe(new BaseObserver<String>() {
            @Override
            protected void onHandleSuccess(String data) {
                // Reports through checkSmsSuccess, the same callback as checkSms.
                view.checkSmsSuccess(true);
            }

            @Override
            protected void onHandleError(String message) {
                super.onHandleError(message);
                view.checkSmsSuccess(false);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void checkCancellationAccount() {
        model.checkCancellationAccount().subscribe(new BaseObserver<CancellationEntity>() {
            @Override
            protected void onHandleSuccess(CancellationEntity data) {
                // The entity's state is passed through untouched alongside true.
                view.checkCancellationAccount(true, data.getState());
            }

            @Override
            protected void onHandleError(String message) {
                super.onHandleError(message);
                // On error the status argument is -1 and the flag is false, so a view should
                // branch on the flag before reading the status.
                view.checkCancellationAccount(false, -1);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void cancellationAccount() {
        model.cancellationAccount().subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer data) {
                // The Integer returned by the model is ignored; only success reaches the view.
                view.cancellationAccount(true);
            }

            @Override
            protected void onHandleError(String message) {
                super.onHandleError(message);
                view.cancellationAccount(false);
            }
        });
    }
}
