/*
 * Supplies the two bindings: the view passed to the constructor, and a new AccountInfoModel built
 * over the given Retrofit. ActivityScope lets the component cache each result, so the component
 * calls each method at most once.
 */
package com.renvolix.restaurant.mvp.my.setting.account.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.account.contract.AccountInfoContract;
import com.renvolix.restaurant.mvp.my.setting.account.model.AccountInfoModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class AccountInfoModule {
    private AccountInfoContract.View mView;

    public AccountInfoModule(AccountInfoContract.View mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    AccountInfoContract.View provideLoginView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    AccountInfoContract.Model provideLoginModel(Retrofit retrofit) {
        return new AccountInfoModel(retrofit);
    }
}
