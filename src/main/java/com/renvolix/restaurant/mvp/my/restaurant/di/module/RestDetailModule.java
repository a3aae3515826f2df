/*
 * Dagger module that gives the graph the view passed to its constructor and builds a
 * RestDetailContract.Model from the injected Retrofit, both bound under ActivityScope.
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.restaurant.contract.RestDetailContract;
import com.renvolix.restaurant.mvp.my.restaurant.model.RestDetailModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class RestDetailModule {
    /**
     * Pass a non-null view, because the generated factory rejects a null return.
     */
    public RestDetailModule(RestDetailContract.View mView) {
        this.mView = mView;
    }

    private RestDetailContract.View mView;

    @ActivityScope
    @Provides
    RestDetailContract.View provideLoginView(){
        return mView;
    }

    @ActivityScope
    @Provides
    RestDetailContract.Model provideLoginModel(Retrofit retrofit) {

        return new RestDetailModel(retrofit);
    }
}
