/*
 * Builds the network calls for the account-settings screens. Each method gets an
 * AccountInfoService proxy from the Retrofit held by the base class, calls one endpoint, and
 * applies the RxSchedulers.ioMain transformer to the stream. The result is returned as an
 * Observable of a BaseEntity, and the presenter subscribes to it. The injected Retrofit is the
 * only state these calls share.
 */
package com.renvolix.restaurant.mvp.my.setting.account.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.AccountInfoService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.setting.account.contract.AccountInfoContract;
import com.renvolix.restaurant.mvp.my.setting.account.entity.CancellationEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

@ActivityScope
public class AccountInfoModel extends BaseModel implements AccountInfoContract.Model {
    /**
     * BaseModel keeps this Retrofit; the methods below read it as mRetrofit.
     */
    public AccountInfoModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<String>> getCompanyPhone() {
        // A service proxy is requested through Retrofit.create on every call rather than being
        // held in a field.
        return mRetrofit.create(AccountInfoService.class)
                .getCompanyPhone()
                .compose(RxSchedulers.<BaseEntity<String>>ioMain());
    }

    @Override
    public Observable<BaseEntity<String>> sendSms(String phone, int handleType, int type) {
        // handleType and type go to the endpoint unchanged; the check-SMS screen sends handleType
        // 1 with type 0.
        return mRetrofit.create(AccountInfoService.class)
                .sendSms(phone, handleType, type)
                .compose(RxSchedulers.<BaseEntity<String>>ioMain());

    }

    @Override
    public Observable<BaseEntity<String>> checkSms(String code) {
        return mRetrofit.create(AccountInfoService.class)
                .checkSms(code)
                .compose(RxSchedulers.<BaseEntity<String>>ioMain());
    }

    @Override
    public Observable<BaseEntity<String>> disinfectionPhone(RequestBody phone) {
        // The caller builds the RequestBody, so this method does no encoding of the phone number
        // itself.
        return mRetrofit.create(AccountInfoService.class)
                .disinfectionPhone(phone)
                .compose(RxSchedulers.<BaseEntity<String>>ioMain());
    }

    @Override
    public Observable<BaseEntity<String>> disinfectionPassword(String sms, String password) {
        return mRetrofit.create(AccountInfoService.class)
                .disinfectionPassword(sms, password)
                .compose(RxSchedulers.<BaseEntity<String>>ioMain());
    }

    @Override
    public Observable<BaseEntity<CancellationEntity>> checkCancellationAccount() {
        // The payload is a CancellationEntity; the presenter forwards its state to the view.
        return mRetrofit.create(AccountInfoService.class)
                .checkCancellationAccount()
                .compose(RxSchedulers.<BaseEntity<CancellationEntity>>ioMain());
    }

    @Override
    public Observable<BaseEntity<Integer>> cancellationAccount() {
        // The Integer payload is returned as is; the presenter uses only whether the call
        // succeeded.
        return mRetrofit.create(AccountInfoService.class)
                .cancellationAccount()
                .compose(RxSchedulers.<BaseEntity<Integer>>ioMain());
    }
}
