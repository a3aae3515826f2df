/*
 * Supplies the detail feature's view and model: the view is the object passed to the constructor,
 * and the model is an OrderDetailModel built on the injected Retrofit.
 */
package com.renvolix.restaurant.mvp.delivery.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.delivery.contract.OrderDetailContract;
import com.renvolix.restaurant.mvp.delivery.model.OrderDetailModel;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class OrderDetailModule {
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
        // Creates a new model on every call; the scope annotation is what limits it to one per
        // component.
        return new OrderDetailModel(retrofit);
    }

}
