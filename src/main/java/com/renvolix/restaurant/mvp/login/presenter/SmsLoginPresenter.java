/*
 * Connects the SMS login screen to SmsLoginContract.Model. sendSms requests a code and reports
 * true or false to view.sendSmsSuccess, and getVersionInfo fetches version data for the Android
 * platform and forwards it to the view. Each method subscribes at once with a BaseObserver, so
 * calling it starts the request.
 */
package com.renvolix.restaurant.mvp.login.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.login.contract.SmsLoginContract;
import com.renvolix.restaurant.mvp.login.entity.LoginUserInfoEntity;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;

import javax.inject.Inject;

public class SmsLoginPresenter extends BasePresenter<SmsLoginContract.Model, SmsLoginContract.View> {
    @Inject
    public SmsLoginPresenter(SmsLoginContract.Model model, SmsLoginContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void sendSms(String number, int type) {
        model.sendSms(number, type)
                .subscribe(new BaseObserver<LoginUserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(LoginUserInfoEntity loginUserInfoEntity) {
                        // Unlike LoginPresenter, this view learns of both success and failure
                        // through one method that takes a flag.
                        view.sendSmsSuccess(true);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        view.sendSmsSuccess(false);
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getVersionInfo() {
        // The platform is fixed to "android". No error hook is overridden, so a failure never
        // reaches view.getVersionInfo.
        model.getVersionInfo("android")
                .subscribe(new BaseObserver<VersionEntity>() {
                    @Override
                    protected void onHandleSuccess(VersionEntity versionEntity) {
                        view.getVersionInfo(versionEntity);
                    }
                });
    }
}
