/*
 * Dagger module for the order-pay screen: it keeps the view handed to its constructor and builds a
 * MallOrderPayModel from the Retrofit the component supplies.
 */
package com.renvolix.restaurant.mvp.mall.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.mall.contract.MallOrderPayContract;
import com.renvolix.restaurant.mvp.mall.model.MallOrderPayModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class MallOrderPayModule {
    private MallOrderPayContract.View mView;

    /**
     * The view cannot be created by Dagger, so the caller must pass it here; it is stored as is
     * and later returned by provideLoginView.
     */
    public MallOrderPayModule(MallOrderPayContract.View view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    MallOrderPayContract.View provideLoginView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    MallOrderPayContract.Model provideLoginModel(Retrofit retrofit) {
        return new MallOrderPayModel(retrofit);
    }
}
