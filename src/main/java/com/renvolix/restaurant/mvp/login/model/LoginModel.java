/*
 * Wraps each login-related LoginService endpoint as an RxJava Observable for LoginPresenter to
 * subscribe to. Every method builds a LoginService proxy from the inherited Retrofit, calls one
 * endpoint and applies the shared RxSchedulers.ioMain() transformer before returning. Every result
 * type is BaseEntity<LoginUserInfoEntity>, even for SMS sending, logout and serviceApi. The class
 * keeps no state of its own besides the inherited Retrofit, so the methods can be called in any
 * order.
 */
package com.renvolix.restaurant.mvp.login.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.LoginService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.login.contract.LoginContract;
import com.renvolix.restaurant.mvp.login.entity.LoginUserInfoEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    /**
     * The Retrofit is handed to BaseModel, and the methods below reach it through the inherited
     * mRetrofit field.
     */
    public LoginModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<LoginUserInfoEntity>> pwdlogin(RequestBody body) {
        // Retrofit.create returns a new service proxy on each call. The request body is passed
        // through unchanged, and the compose step is attached before the presenter subscribes.
        return mRetrofit.create(LoginService.class)
                .pwdlogin(body)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<LoginUserInfoEntity>> sendSms(String phone, int type) {
        return mRetrofit.create(LoginService.class)
                .sendSms(phone, type)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<LoginUserInfoEntity>> smsLogin(RequestBody body) {
        return mRetrofit.create(LoginService.class)
                .smsLogin(body)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<LoginUserInfoEntity>> checkSms(String phone, String code) {
        return mRetrofit.create(LoginService.class)
                .checkSms(phone, code)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<LoginUserInfoEntity>> updatePassword(String phone, String password, String sms) {
        return mRetrofit.create(LoginService.class)
                .updatePassword(phone, password, sms)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<LoginUserInfoEntity>> loginOut() {
        return mRetrofit.create(LoginService.class)
                .loginOut()
                .compose(RxSchedulers.ioMain());
    }


    /**
     * serviceApi takes no parameters, so this call sends nothing that the caller supplies.
     */
    @Override
    public Observable<BaseEntity<LoginUserInfoEntity>> serviceApi() {
        return mRetrofit.create(LoginService.class)
                .serviceApi()
                .compose(RxSchedulers.ioMain());
    }
}
