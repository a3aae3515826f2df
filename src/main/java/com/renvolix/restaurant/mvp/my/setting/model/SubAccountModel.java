/*
 * Loads the list of sub-accounts from SubAccountService with no arguments and returns it as an
 * Observable of a list of SubAccountEntity, composed with RxSchedulers.ioMain.
 */
package com.renvolix.restaurant.mvp.my.setting.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.SubAccountService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountContract;
import com.renvolix.restaurant.mvp.my.setting.entity.SubAccountEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

@ActivityScope
public class SubAccountModel extends BaseModel implements SubAccountContract.Model {
    public SubAccountModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<List<SubAccountEntity>>> getSubAccountList() {
        // Each call builds a fresh service proxy from the Retrofit held by BaseModel; the request
        // goes out only once SubAccountPresenter subscribes.
        return mRetrofit.create(SubAccountService.class)
                .getSubAccountList()
                .compose(RxSchedulers.ioMain());
    }
}
