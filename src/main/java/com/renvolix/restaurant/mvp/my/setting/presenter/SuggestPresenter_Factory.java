/*
 * Creates a SuggestPresenter for every get call, pulling a Model and a View from the two providers
 * it was given; nothing is cached, so sharing depends on the providers.
 */
package com.renvolix.restaurant.mvp.my.setting.presenter;

import com.renvolix.restaurant.mvp.my.setting.contract.SuggestContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestPresenter_Factory implements Factory<SuggestPresenter> {
    private final Provider<SuggestContract.Model> modelProvider;

    private final Provider<SuggestContract.View> viewProvider;

    public SuggestPresenter_Factory(
            Provider<SuggestContract.Model> modelProvider,
            Provider<SuggestContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public SuggestPresenter get() {
        // Arguments are evaluated left to right, so the model provider is asked before the view
        // provider.
        return new SuggestPresenter(modelProvider.get(), viewProvider.get());
    }

    public static Factory<SuggestPresenter> create(
            Provider<SuggestContract.Model> modelProvider,
            Provider<SuggestContract.View> viewProvider) {
        return new SuggestPresenter_Factory(modelProvider, viewProvider);
    }
}
