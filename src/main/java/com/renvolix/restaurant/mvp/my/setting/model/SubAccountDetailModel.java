/*
 * Creates, edits and deletes sub-accounts through SubAccountService. Create and edit take a
 * RequestBody the caller has already built, while delete takes only the numeric id. Every call
 * returns an Observable composed with RxSchedulers.ioMain, so the network work starts only when a
 * presenter subscribes.
 */
package com.renvolix.restaurant.mvp.my.setting.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.SubAccountService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountDetailContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

@ActivityScope
public class SubAccountDetailModel extends BaseModel implements SubAccountDetailContract.Model {
    public SubAccountDetailModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<String>> updateSubAccount(RequestBody body) {
        return mRetrofit.create(SubAccountService.class)
                .updateSubAccount(body)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<Integer>> addSubAccount(RequestBody body) {
        // Unlike the update call, the reply here carries an Integer, which
        // SubAccountDetailPresenter hands to the view along with the success flag.
        return mRetrofit.create(SubAccountService.class)
                .addSubAccount(body)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<String>> deleteSubAccount(int id) {
        // The id is a primitive int, so unlike the Integer parameters elsewhere it can never be
        // null.
        return mRetrofit.create(SubAccountService.class)
                .deleteSubAccount(id)
                .compose(RxSchedulers.ioMain());
    }
}
