/*
 * Supplies the sub-account authorization screen's MVP pair: the view passed to the constructor and
 * a model wrapping the shared Retrofit.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountAuthContract;
import com.renvolix.restaurant.mvp.my.setting.model.SubAccountAuthModel;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class SubAccountAuthModule {
    private SubAccountAuthContract.View mView;

    public SubAccountAuthModule(SubAccountAuthContract.View view) {
        mView = view;
    }

    /**
     * Returns the stored view unchanged; a null given to the constructor is only caught when the
     * factory's null check runs.
     */
    @ActivityScope
    @Provides
    SubAccountAuthContract.View provideLoginView() {
        return mView;
    }

    /**
     * Activity-scoped, so a matching component builds this model once and reuses it across
     * requests within that component.
     */
    @ActivityScope
    @Provides
    SubAccountAuthContract.Model provideLoginModel(Retrofit retrofit) {
        return new SubAccountAuthModel(retrofit);
    }
}
