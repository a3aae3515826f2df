/*
 * Builds a new AgreementPresenter on each get call by pulling a Model and a View from their
 * providers. Whether those parts are shared depends on how the providers are scoped, and create
 * just wraps the constructor.
 */
package com.renvolix.restaurant.mvp.my.setting.presenter;

import com.renvolix.restaurant.mvp.my.setting.contract.AgreementContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementPresenter_Factory implements Factory<AgreementPresenter> {
    private final Provider<AgreementContract.Model> modelProvider;

    private final Provider<AgreementContract.View> viewProvider;

    public AgreementPresenter_Factory(
            Provider<AgreementContract.Model> modelProvider,
            Provider<AgreementContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public AgreementPresenter get() {
        // The model is fetched before the view, matching the order of the presenter constructor's
        // parameters.
        return new AgreementPresenter(modelProvider.get(), viewProvider.get());
    }

    public static Factory<AgreementPresenter> create(
            Provider<AgreementContract.Model> modelProvider,
            Provider<AgreementContract.View> viewProvider) {
        return new AgreementPresenter_Factory(modelProvider, viewProvider);
    }
}
