/*
 * Wraps VersionService's version lookup in an Observable of BaseEntity<VersionEntity>, so a caller
 * holding VersionContract.Model gets the data without touching Retrofit.
 */
package com.renvolix.restaurant.mvp.my.setting.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.VersionService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.setting.contract.VersionContract;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Asks the server for version data for the platform named by the caller.
 */
@ActivityScope
public class VersionModel extends BaseModel implements VersionContract.Model {
    public VersionModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<VersionEntity>> getVersionInfo(String platform) {
        // The platform string goes to the service unchanged, results arrive on the threads
        // RxSchedulers.ioMain sets, and nothing is requested until subscription.
        return mRetrofit.create(VersionService.class)
                .getVersionInfo(platform)
                .compose(RxSchedulers.ioMain());
    }
}
