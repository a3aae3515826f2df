/*
 * Supplies the agreement screen's MVP pair: the view handed in at construction and a model built
 * around the shared Retrofit.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.contract.AgreementContract;
import com.renvolix.restaurant.mvp.my.setting.model.AgreementModel;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class AgreementModule {
    private AgreementContract.View mView;

    public AgreementModule(AgreementContract.View view) {
        mView = view;
    }

    /**
     * Returns the stored reference unchanged, so a null passed to the constructor only surfaces
     * when this is first requested.
     */
    @ActivityScope
    @Provides
    AgreementContract.View provideLoginView() {
        return mView;
    }

    /**
     * The scope lets a matching component reuse one model per component instance instead of
     * building one per request.
     */
    @ActivityScope
    @Provides
    AgreementContract.Model provideLoginModel(Retrofit retrofit) {
        return new AgreementModel(retrofit);
    }
}
