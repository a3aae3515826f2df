/*
 * Gives the order list component its view and model: provideLoginView returns the view supplied to
 * the constructor, and provideLoginModel wraps the injected Retrofit in a new OrderModel.
 */
package com.renvolix.restaurant.mvp.delivery.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.delivery.contract.OrderContract;
import com.renvolix.restaurant.mvp.delivery.model.OrderModel;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class OrderModule {
    private OrderContract.View mView;

    public OrderModule(OrderContract.View view) {
        mView = view;

    }

    @ActivityScope
    @Provides
    OrderContract.View provideLoginView() {
        // A null view stored here surfaces later as an exception from the view factory's get.
        return mView;
    }


    @ActivityScope
    @Provides
    OrderContract.Model provideLoginModel(Retrofit retrofit) {
        return new OrderModel(retrofit);
    }

}
