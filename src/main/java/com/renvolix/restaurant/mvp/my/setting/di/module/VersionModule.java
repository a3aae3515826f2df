/*
 * Supplies the about screen's MVP pair, consumed by the version component: the view from the
 * constructor and a model wrapping the shared Retrofit.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.contract.VersionContract;
import com.renvolix.restaurant.mvp.my.setting.model.VersionModel;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class VersionModule {

    private VersionContract.View mView;

    public VersionModule(VersionContract.View view) {
        mView = view;
    }

    /**
     * Returns the stored view unchanged; a null from the constructor is only caught by the
     * factory's null check.
     */
    @ActivityScope
    @Provides
    VersionContract.View provideLoginView() {
        return mView;
    }

    /**
     * Wrapped in DoubleCheck by the version component, so one model is built per component
     * instance.
     */
    @ActivityScope
    @Provides
    VersionContract.Model provideLoginModel(Retrofit retrofit) {
        return new VersionModel(retrofit);
    }

}
