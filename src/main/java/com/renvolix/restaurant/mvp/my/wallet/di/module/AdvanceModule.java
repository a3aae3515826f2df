/*
 * Dagger module for the Advance contract: it supplies the view given to its constructor and builds
 * an AdvanceModel from the graph's Retrofit.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.wallet.contract.AdvanceContract;
import com.renvolix.restaurant.mvp.my.wallet.model.AdvanceModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class AdvanceModule {
    private AdvanceContract.View mView;

    /**
     * The view must be set here, since provideLoginView only returns this stored reference.
     */
    public AdvanceModule(AdvanceContract.View view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    AdvanceContract.View provideLoginView() {
        return mView;
    }

    @ActivityScope
    @Provides
    AdvanceContract.Model provideLoginModel(Retrofit retrofit) {
        return new AdvanceModel(retrofit);
    }
}
