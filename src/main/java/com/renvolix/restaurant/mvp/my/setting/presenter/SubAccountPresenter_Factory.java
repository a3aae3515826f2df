/*
 * Builds a new SubAccountPresenter on each get call from a Model and a View supplied by its
 * providers; the static create method returns a Factory wrapping the same two providers.
 */
package com.renvolix.restaurant.mvp.my.setting.presenter;

import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubAccountPresenter_Factory implements Factory<SubAccountPresenter> {
    private final Provider<SubAccountContract.Model> modelProvider;

    private final Provider<SubAccountContract.View> viewProvider;

    public SubAccountPresenter_Factory(
            Provider<SubAccountContract.Model> modelProvider,
            Provider<SubAccountContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public SubAccountPresenter get() {
        // No caching: two get calls give two presenters, each holding whatever the providers
        // return at that moment.
        return new SubAccountPresenter(modelProvider.get(), viewProvider.get());
    }

    public static Factory<SubAccountPresenter> create(
            Provider<SubAccountContract.Model> modelProvider,
            Provider<SubAccountContract.View> viewProvider) {
        return new SubAccountPresenter_Factory(modelProvider, viewProvider);
    }
}
