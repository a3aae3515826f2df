package com.renvolix.restaurant.mvp.login.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.login.contract.LoginContract;
import com.renvolix.restaurant.mvp.login.model.LoginModel;

import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Supplies the view and model of the password, code, forgot-password and reset screens; the view
 * passed in is the one every presenter from the component receives.
 */
@dagger.Module
public class LoginModule {
    private LoginContract.View mView;

    /**
     * The view is not null-checked. It is handed to the presenters as it is.
     */
    public LoginModule(LoginContract.View mView) {
        this.mView = mView;
    }

    /**
     * Activity scope gives every injection in one component the same view instance.
     */
    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return mView;
    }

    /**
     * Builds a model on the given Retrofit; activity scope keeps one per component.
     */
    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(Retrofit retrofit) {
        return new LoginModel(retrofit);
    }
}
