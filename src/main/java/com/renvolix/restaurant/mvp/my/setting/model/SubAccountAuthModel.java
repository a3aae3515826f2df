/*
 * Reads and writes the permission list of one sub-account through SubAccountService. Each method
 * builds the service from the shared Retrofit and returns an Observable with RxSchedulers.ioMain
 * applied. The read yields a list of SubAccountAuthEntity, while the write yields only a String,
 * so callers learn the outcome from the subscription.
 */
package com.renvolix.restaurant.mvp.my.setting.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.SubAccountService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountAuthContract;
import com.renvolix.restaurant.mvp.my.setting.entity.SubAccountAuthEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

@ActivityScope
public class SubAccountAuthModel extends BaseModel implements SubAccountAuthContract.Model {
    public SubAccountAuthModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<List<SubAccountAuthEntity>>> getSubAccountAuthList(Integer accountId) {
        // accountId is an Integer and is passed on unchanged with no null check here; nothing is
        // sent until a subscriber arrives.
        return mRetrofit.create(SubAccountService.class)
                .getSubAccountAuthList(accountId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The permission ids go up as a caller-built comma-joined string; this method does no encoding
     * or checking of it.
     */
    @Override
    public Observable<BaseEntity<String>> updateSubAccountAuthList(Integer accountId, String ids) {
        return mRetrofit.create(SubAccountService.class)
                .updateSubAccountAuthList(accountId, ids)
                .compose(RxSchedulers.ioMain());
    }
}
