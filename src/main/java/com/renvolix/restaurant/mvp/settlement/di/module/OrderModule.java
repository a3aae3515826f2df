/*
 * Dagger module that holds the OrderContract.View given at construction and builds an OrderModel
 * from the graph's Retrofit. Both bindings are ActivityScope, so a component with that scope
 * reuses one of each.
 */
package com.renvolix.restaurant.mvp.settlement.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.settlement.contract.OrderContract;
import com.renvolix.restaurant.mvp.settlement.model.OrderModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class OrderModule {

    /**
     * Assigned once in the constructor. Every view request returns this same reference.
     */
    private OrderContract.View mView;

    public OrderModule(OrderContract.View view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    OrderContract.View provideLoginView() {
        return mView;
    }

    @ActivityScope
    @Provides
    OrderContract.Model provideLoginModel(Retrofit retrofit) {
        // Each call builds a new OrderModel; reuse comes only from the scope.
        return new OrderModel(retrofit);
    }

}
