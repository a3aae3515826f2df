/*
 * Supplies the sub-account detail screen's MVP pair: the view handed to the constructor and a
 * model built around the shared Retrofit.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountDetailContract;
import com.renvolix.restaurant.mvp.my.setting.model.SubAccountDetailModel;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class SubAccountDetailModule {
    private SubAccountDetailContract.View mView;

    public SubAccountDetailModule(SubAccountDetailContract.View view) {
        mView = view;
    }

    /**
     * Returns the stored view unchanged; a null from the constructor is only reported later, by
     * the factory's null check.
     */
    @ActivityScope
    @Provides
    SubAccountDetailContract.View provideLoginView() {
        return mView;
    }

    @ActivityScope
    @Provides
    SubAccountDetailContract.Model provideLoginModel(Retrofit retrofit) {
        return new SubAccountDetailModel(retrofit);
    }
}
