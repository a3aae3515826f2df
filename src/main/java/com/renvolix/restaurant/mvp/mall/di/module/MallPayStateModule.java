/*
 * Dagger module for the pay-state screen that keeps the view given to its constructor and builds a
 * MallPayStateModel from the component's Retrofit.
 */
package com.renvolix.restaurant.mvp.mall.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.mall.contract.MallPayStateContract;
import com.renvolix.restaurant.mvp.mall.model.MallPayStateModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class MallPayStateModule {
    private MallPayStateContract.View mView;

    /**
     * Callers must supply the view; it is kept unchanged and is what provideLoginView returns on
     * each call.
     */
    public MallPayStateModule(MallPayStateContract.View view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    MallPayStateContract.View provideLoginView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    MallPayStateContract.Model provideLoginModel(Retrofit retrofit) {
        return new MallPayStateModel(retrofit);
    }
}
