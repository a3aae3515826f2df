/*
 * Dagger module for the restaurant detail screen: it exposes the view passed to its constructor
 * and builds a RestaurantDetailModel around the injected Retrofit, with both bindings under
 * ActivityScope.
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.restaurant.contract.RestaurantDetailContract;
import com.renvolix.restaurant.mvp.my.restaurant.model.RestaurantDetailModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class RestaurantDetailModule {
    /**
     * Pass a non-null view, because the generated factory rejects null.
     */
    public RestaurantDetailModule(RestaurantDetailContract.View mView) {
        this.mView = mView;
    }

    private RestaurantDetailContract.View mView;

    @ActivityScope
    @Provides
    RestaurantDetailContract.View provideLoginView(){
        return mView;
    }

    @ActivityScope
    @Provides
    RestaurantDetailContract.Model provideLoginModel(Retrofit retrofit) {

        return new RestaurantDetailModel(retrofit);
    }
}
