/*
 * Supplies the bill screen's View, fixed at construction, and a new BillModel built on the given
 * Retrofit to the activity-scoped component.
 */
package com.renvolix.restaurant.mvp.my.bill.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.bill.contract.BillContract;
import com.renvolix.restaurant.mvp.my.bill.model.BillModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class BillModule {
    private BillContract.View mView;

    /**
     * 构建BillModule时,将View的实现类传进来,这样就可以提供View的实现类
     *
     * @param view
     */
    public BillModule(BillContract.View view) {
        // A null view is accepted here but makes the View factory's get() throw
        // NullPointerException.
        this.mView = view;
    }

    @ActivityScope
    @Provides
    BillContract.View provideLoginView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    BillContract.Model provideLoginModel(Retrofit retrofit) {
        return new BillModel(retrofit);
    }
}
