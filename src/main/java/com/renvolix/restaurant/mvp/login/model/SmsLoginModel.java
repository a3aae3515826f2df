/*
 * Supplies the two requests SmsLoginPresenter needs: sending an SMS code through LoginService and
 * fetching version information through VersionService. Both methods build their service proxy from
 * the inherited Retrofit on each call and apply RxSchedulers.ioMain() before handing back the
 * Observable.
 */
package com.renvolix.restaurant.mvp.login.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.LoginService;
import com.renvolix.restaurant.http.api.VersionService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.login.contract.SmsLoginContract;
import com.renvolix.restaurant.mvp.login.entity.LoginUserInfoEntity;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;

import io.reactivex.Observable;

import retrofit2.Retrofit;

@ActivityScope
public class SmsLoginModel extends BaseModel implements SmsLoginContract.Model {

    public SmsLoginModel(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * Uses the same endpoint as LoginModel.sendSms; phone and type go to the service unchanged.
     */
    @Override
    public Observable<BaseEntity<LoginUserInfoEntity>> sendSms(String phone, int type) {
        return mRetrofit.create(LoginService.class)
                .sendSms(phone, type)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The caller chooses the platform string; SmsLoginPresenter passes "android".
     */
    @Override
    public Observable<BaseEntity<VersionEntity>> getVersionInfo(String platform) {
        return mRetrofit.create(VersionService.class)
                .getVersionInfo(platform)
                .compose(RxSchedulers.ioMain());
    }
}
