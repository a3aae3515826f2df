/*
 * Fetches agreement text of a given type from the server through AgreementService and returns it
 * as an Observable that the presenter subscribes to.
 */
package com.renvolix.restaurant.mvp.my.setting.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.AgreementService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.setting.contract.AgreementContract;

import io.reactivex.Observable;

import retrofit2.Retrofit;

@ActivityScope
public class AgreementModel extends BaseModel implements AgreementContract.Model {
    public AgreementModel(Retrofit retrofit) {
        super(retrofit);
    }


    @Override
    public Observable<BaseEntity<String>> getAgreement(String type) {
        // A new service proxy is built from the shared Retrofit on each call, and
        // RxSchedulers.ioMain sets the threading of the request and its result.
        return mRetrofit.create(AgreementService.class)
                .getAgreement(type)
                .compose(RxSchedulers.ioMain());
    }
}
