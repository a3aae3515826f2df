/*
 * Supplies WalletPresenter instances by calling the constructor with values taken from the model
 * and view Providers each time get() runs.
 */
package com.renvolix.restaurant.mvp.my.wallet.presenter;

import com.renvolix.restaurant.mvp.my.wallet.contract.WalletContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {

    private final Provider<WalletContract.Model> modelProvider;
    private final Provider<WalletContract.View> viewProvider;

    public WalletPresenter_Factory(Provider<WalletContract.Model> modelProvider, Provider<WalletContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public WalletPresenter get() {
        // No instance is kept, so every get() creates a new presenter and queries both providers
        // again.
        return new WalletPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static shortcut that wraps the two providers in a new factory.
     */
    public static Factory<WalletPresenter> create(Provider<WalletContract.Model> modelProvider, Provider<WalletContract.View> viewProvider) {
        return new WalletPresenter_Factory(modelProvider, viewProvider);
    }
}
