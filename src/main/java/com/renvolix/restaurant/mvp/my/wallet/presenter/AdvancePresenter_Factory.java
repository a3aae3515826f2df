/*
 * Builds AdvancePresenter instances for Dagger, taking a model and a view from the two stored
 * Providers each time get() is called.
 */
package com.renvolix.restaurant.mvp.my.wallet.presenter;

import com.renvolix.restaurant.mvp.my.wallet.contract.AdvanceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvancePresenter_Factory implements Factory<AdvancePresenter> {

    private final Provider<AdvanceContract.Model> modelProvider;
    private final Provider<AdvanceContract.View> viewProvider;

    public AdvancePresenter_Factory(Provider<AdvanceContract.Model> modelProvider, Provider<AdvanceContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public AdvancePresenter get() {
        // Nothing is cached here, so every call creates a new presenter and asks both providers
        // again.
        return new AdvancePresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static shortcut that wraps the two providers in a new factory, the same as calling the
     * constructor.
     */
    public static Factory<AdvancePresenter> create(Provider<AdvanceContract.Model> modelProvider, Provider<AdvanceContract.View> viewProvider) {
        return new AdvancePresenter_Factory(modelProvider, viewProvider);
    }
}
