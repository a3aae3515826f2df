/*
 * Supplies the SMS login screen's bindings: the View given to the constructor and a new
 * SmsLoginModel built over the injected Retrofit, both marked ActivityScope.
 */
package com.renvolix.restaurant.mvp.login.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.login.contract.SmsLoginContract;
import com.renvolix.restaurant.mvp.login.model.SmsLoginModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class SmsLoginModule {
    /**
     * Held for the module's lifetime and returned as-is; a null here surfaces as a
     * NullPointerException in the view factory's get().
     */
    private SmsLoginContract.View mView;

    public SmsLoginModule(SmsLoginContract.View mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    SmsLoginContract.View provideLoginView() {
        return mView;
    }

    @ActivityScope
    @Provides
    SmsLoginContract.Model provideLoginModel(Retrofit retrofit) {
        return new SmsLoginModel(retrofit);
    }
}
