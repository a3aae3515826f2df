/*
 * Dagger module for the Wallet contract: it supplies the view given to its constructor and builds
 * a WalletModel from the graph's Retrofit.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.wallet.contract.WalletContract;
import com.renvolix.restaurant.mvp.my.wallet.model.WalletModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class WalletModule {
    private WalletContract.View mView;

    /**
     * The view kept here is the only value provideLoginView returns.
     */
    public WalletModule(WalletContract.View view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    WalletContract.View provideLoginView() {
        return mView;
    }

    @ActivityScope
    @Provides
    WalletContract.Model provideLoginModel(Retrofit retrofit) {
        return new WalletModel(retrofit);
    }
}
