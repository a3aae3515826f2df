/*
 * Dagger module that holds the UseWbContract.View given at construction and builds a UseWbModel
 * from the graph's Retrofit. Both bindings are ActivityScope, so a component with that scope
 * reuses one of each.
 */
package com.renvolix.restaurant.mvp.settlement.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.settlement.contract.UseWbContract;
import com.renvolix.restaurant.mvp.settlement.model.UseWbModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class UseWbModule {

    /**
     * Assigned once in the constructor. Every view request returns this same reference.
     */
    private UseWbContract.View mView;

    public UseWbModule(UseWbContract.View view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    UseWbContract.View provideLoginView() {
        return mView;
    }

    @ActivityScope
    @Provides
    UseWbContract.Model provideLoginModel(Retrofit retrofit) {
        // Each call creates a new UseWbModel; reuse comes only from the scope.
        return new UseWbModel(retrofit);
    }

}
