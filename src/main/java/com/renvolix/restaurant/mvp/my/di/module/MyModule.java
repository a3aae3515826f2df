/*
 * Keeps the view passed in at construction and hands it out as MyContract.View. It also wraps the
 * injected Retrofit in a new MyModel for MyContract.Model, and both bindings are ActivityScope.
 */
package com.renvolix.restaurant.mvp.my.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.contract.MyContract;
import com.renvolix.restaurant.mvp.my.model.MyModel;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class MyModule {
    private MyContract.View mView;

    /**
     * view must not be null, because the provider factory rejects a null return from
     * provideLoginView.
     */
    public MyModule(MyContract.View view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    MyContract.View provideLoginView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    MyContract.Model provideLoginModel(Retrofit retrofit) {
        return new MyModel(retrofit);
    }
}
