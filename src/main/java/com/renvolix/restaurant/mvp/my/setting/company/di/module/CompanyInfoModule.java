/*
 * Supplies the company-info bindings. It hands out the View given at construction and builds a
 * CompanyInfoModel on the injected Retrofit. Both are activity-scoped, so one component reuses a
 * single instance of each.
 */
package com.renvolix.restaurant.mvp.my.setting.company.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.company.contract.CompanyInfoContract;
import com.renvolix.restaurant.mvp.my.setting.company.model.CompanyInfoModel;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 *
 * 公司信息页面dagger2 module管理类
 *
 */

@Module
public class CompanyInfoModule {

    private CompanyInfoContract.View mView;

    /**
     * A null view is accepted here; it only fails when the view factory's get checks it.
     */
    public CompanyInfoModule(CompanyInfoContract.View view){
        this.mView = view;
    }

    @ActivityScope
    @Provides
    CompanyInfoContract.View provideLoginView(){
        return this.mView;
    }

    @ActivityScope
    @Provides
    CompanyInfoContract.Model provideLoginModel(Retrofit retrofit){
        return new CompanyInfoModel(retrofit);
    }
}
