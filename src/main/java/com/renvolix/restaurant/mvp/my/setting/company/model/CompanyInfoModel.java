/*
 * Builds the Rx streams that read the company info and cancel the company link. Each method
 * creates a CompanyInfoService from the inherited Retrofit, calls it, and applies
 * RxSchedulers.ioMain(). The presenter subscribes to the returned Observable.
 */
package com.renvolix.restaurant.mvp.my.setting.company.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.CompanyInfoService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.setting.company.contract.CompanyInfoContract;
import com.renvolix.restaurant.mvp.my.setting.company.entity.CompanyInfoEntity;

import io.reactivex.Observable;

import retrofit2.Retrofit;

@ActivityScope
public class CompanyInfoModel extends BaseModel implements CompanyInfoContract.Model {

    public CompanyInfoModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<CompanyInfoEntity>> getCompanyInfo() {
        return mRetrofit.create(CompanyInfoService.class)
            .getCompanyInfo().compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<String>> cancelCompany() {
        return mRetrofit.create(CompanyInfoService.class)
            .cancelCompany().compose(RxSchedulers.ioMain());
    }
}
