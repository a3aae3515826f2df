/*
 * Dagger module that holds the OrderPayContract.View passed to its constructor and builds an
 * OrderPayModel from the Retrofit the graph provides. Both bindings are ActivityScope, so a
 * component with that scope keeps one of each.
 */
package com.renvolix.restaurant.mvp.settlement.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.settlement.contract.OrderPayContract;
import com.renvolix.restaurant.mvp.settlement.model.OrderPayModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class OrderPayModule {

    /**
     * Stored once at construction and returned by every view request.
     */
    private OrderPayContract.View mView;

    public OrderPayModule(OrderPayContract.View view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    OrderPayContract.View provideLoginView() {
        return mView;
    }

    @ActivityScope
    @Provides
    OrderPayContract.Model provideLoginModel(Retrofit retrofit) {
        // A new OrderPayModel per call; the scope is what limits it to one per component.
        return new OrderPayModel(retrofit);
    }

}
