/*
 * Supplies the suggestion screen's MVP pair: the view passed in at construction and a model built
 * on the shared Retrofit.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.contract.SuggestContract;
import com.renvolix.restaurant.mvp.my.setting.model.SuggestModel;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class SuggestModule {
    private SuggestContract.View mView;

    public SuggestModule(SuggestContract.View view) {
        mView = view;
    }

    /**
     * Returns the stored view as-is; a null given to the constructor is only caught by the
     * factory's null check.
     */
    @ActivityScope
    @Provides
    SuggestContract.View provideLoginView() {
        return mView;
    }

    @ActivityScope
    @Provides
    SuggestContract.Model provideLoginModel(Retrofit retrofit) {
        return new SuggestModel(retrofit);
    }
}
