/*
 * Supplies the sub-account manager screen's MVP pair: the view given at construction and a model
 * wrapping the shared Retrofit.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountContract;
import com.renvolix.restaurant.mvp.my.setting.model.SubAccountModel;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class SubAccountModule {
    private SubAccountContract.View mView;

    public SubAccountModule(SubAccountContract.View view) {
        mView = view;
    }

    /**
     * Returns the stored view unchanged; a null from the constructor is reported only later, by
     * the factory's check.
     */
    @ActivityScope
    @Provides
    SubAccountContract.View provideLoginView() {
        return mView;
    }

    @ActivityScope
    @Provides
    SubAccountContract.Model provideLoginModel(Retrofit retrofit) {
        return new SubAccountModel(retrofit);
    }
}
