/*
 * Drives the login screen by subscribing to LoginContract.Model requests and turning each outcome
 * into a call on LoginContract.View. Each public method starts one request at once, and results
 * arrive through BaseObserver's onHandleSuccess and onHandleError hooks. Password login, SMS
 * login, SMS check and password update all report through the same view.smsLoginCallBack: the
 * entity with true on success, or null with false on failure. The view must therefore remember
 * which action it started. SMS sending has its own view callbacks, while logout and serviceApi
 * only log on success.
 */
package com.renvolix.restaurant.mvp.login.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.util.Log;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.login.contract.LoginContract;
import com.renvolix.restaurant.mvp.login.entity.LoginUserInfoEntity;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Model and view come from injection and are reached as the inherited model and view fields in
     * every method below.
     */
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void pwdlogin(RequestBody body) {
        // subscribe(Observer) returns nothing, so this class keeps no handle to the running
        // request.
        model.pwdlogin(body)
                .subscribe(new BaseObserver<LoginUserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(LoginUserInfoEntity loginUserInfoEntity) {
                        view.smsLoginCallBack(loginUserInfoEntity, true);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        // The base error handling runs first, then the view is told the login
                        // failed and is given a null entity.
                        super.onHandleError(msg);
                        view.smsLoginCallBack(null, false);
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void sendSms(String number, int type) {
        model.sendSms(number, type)
                .subscribe(new BaseObserver<LoginUserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(LoginUserInfoEntity loginUserInfoEntity) {
                        // Success passes no data to the view; the returned entity is ignored.
                        view.sendSmsSuccess();

                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // Failure goes to the view's general onError rather than to an
                        // SMS-specific callback.
                        view.onError();
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void smsLogin(RequestBody body) {
        model.smsLogin(body)
                .subscribe(new BaseObserver<LoginUserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(LoginUserInfoEntity loginUserInfoEntity) {
                        view.smsLoginCallBack(loginUserInfoEntity, true);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        view.smsLoginCallBack(null, false);
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void checkSms(String number, String code) {
        model.checkSms(number, code)
                .subscribe(new BaseObserver<LoginUserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(LoginUserInfoEntity loginUserInfoEntity) {
                        // A passing code check uses the login callback, so the view receives it
                        // exactly as it receives a successful login.
                        view.smsLoginCallBack(loginUserInfoEntity, true);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        view.smsLoginCallBack(null, false);
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void updatePassword(String phone, String password, String sms) {
        // The phone, password and SMS code are forwarded unchanged, and the outcome is reported
        // through smsLoginCallBack like the login methods.
        model.updatePassword(phone, password, sms)
                .subscribe(new BaseObserver<LoginUserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(LoginUserInfoEntity loginUserInfoEntity) {
                        view.smsLoginCallBack(loginUserInfoEntity, true);

                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        view.smsLoginCallBack(null, false);
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void loginOut() {
        // Only success is overridden here, so errors get BaseObserver's default onHandleError, and
        // the view is not notified in either case.
        model.loginOut()
                .subscribe(new BaseObserver<LoginUserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(LoginUserInfoEntity loginUserInfoEntity) {
                        Log.d("sll","loginOut--"+loginUserInfoEntity.toString());

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void serviceApi(String name,String phone) {
        // As with loginOut, only a successful result is handled, and it is only written to the
        // debug log.
        model.serviceApi()
                .subscribe(new BaseObserver<LoginUserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(LoginUserInfoEntity loginUserInfoEntity) {
                        Log.d("sll","loginOut--"+loginUserInfoEntity);

                    }
                });
    }

}
