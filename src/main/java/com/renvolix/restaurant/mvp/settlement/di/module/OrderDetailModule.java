/*
 * Dagger module that holds the OrderDetailContract.View given at construction and builds an
 * OrderDetailModel from the Retrofit the graph supplies. Both bindings carry ActivityScope, so a
 * component with that scope keeps one result of each.
 */
package com.renvolix.restaurant.mvp.settlement.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.settlement.contract.OrderDetailContract;
import com.renvolix.restaurant.mvp.settlement.model.OrderDetailModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class OrderDetailModule {

    /**
     * Set once by the constructor and returned unchanged by every view request.
     */
    private OrderDetailContract.View mView;

    public OrderDetailModule(OrderDetailContract.View view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.View provideLoginView() {
        return mView;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.Model provideLoginModel(Retrofit retrofit) {
        // Retrofit is not provided here; the component must get it from another module.
        return new OrderDetailModel(retrofit);
    }

}
