/*
 * Dagger module for the WbDetail contract: it supplies the view given to its constructor and
 * builds a WbDetailModel from the graph's Retrofit.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.wallet.contract.WbDetailContract;
import com.renvolix.restaurant.mvp.my.wallet.model.WbDetailModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class WbDetailModule {
    private WbDetailContract.View mView;

    /**
     * provideLoginView returns exactly this reference, so it must be the view the component should
     * inject.
     */
    public WbDetailModule(WbDetailContract.View view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    WbDetailContract.View provideLoginView() {
        return mView;
    }

    @ActivityScope
    @Provides
    WbDetailContract.Model provideLoginModel(Retrofit retrofit) {
        return new WbDetailModel(retrofit);
    }
}
