/*
 * Creates a SubAccountAuthPresenter on every get call from a Model and a View taken from its two
 * providers. Nothing is cached here, so sharing of those parts depends on the providers' own
 * scoping.
 */
package com.renvolix.restaurant.mvp.my.setting.presenter;

import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountAuthContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubAccountAuthPresenter_Factory implements Factory<SubAccountAuthPresenter> {
    private final Provider<SubAccountAuthContract.Model> modelProvider;

    private final Provider<SubAccountAuthContract.View> viewProvider;

    public SubAccountAuthPresenter_Factory(
            Provider<SubAccountAuthContract.Model> modelProvider,
            Provider<SubAccountAuthContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public SubAccountAuthPresenter get() {
        // The Model is pulled before the View because Java evaluates constructor arguments left to
        // right, and this matches the presenter's parameter order.
        return new SubAccountAuthPresenter(modelProvider.get(), viewProvider.get());
    }

    public static Factory<SubAccountAuthPresenter> create(
            Provider<SubAccountAuthContract.Model> modelProvider,
            Provider<SubAccountAuthContract.View> viewProvider) {
        return new SubAccountAuthPresenter_Factory(modelProvider, viewProvider);
    }
}
