/*
 * Supplies WbDetailPresenter instances for Dagger by passing the values from the stored model and
 * view Providers to the constructor whenever get() is called.
 */
package com.renvolix.restaurant.mvp.my.wallet.presenter;

import com.renvolix.restaurant.mvp.my.wallet.contract.WbDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WbDetailPresenter_Factory implements Factory<WbDetailPresenter> {

    private final Provider<WbDetailContract.Model> modelProvider;
    private final Provider<WbDetailContract.View> viewProvider;

    public WbDetailPresenter_Factory(Provider<WbDetailContract.Model> modelProvider, Provider<WbDetailContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public WbDetailPresenter get() {
        // Nothing is cached, so each call creates a new presenter and asks both providers again.
        return new WbDetailPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static shortcut that wraps the two providers in a new factory, the same as calling the
     * constructor.
     */
    public static Factory<WbDetailPresenter> create(Provider<WbDetailContract.Model> modelProvider, Provider<WbDetailContract.View> viewProvider) {
        return new WbDetailPresenter_Factory(modelProvider, viewProvider);
    }
}
