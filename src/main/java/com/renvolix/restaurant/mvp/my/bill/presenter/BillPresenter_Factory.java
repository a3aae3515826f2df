/*
 * Builds a BillPresenter on request from two providers, one for the model and one for the view.
 */
package com.renvolix.restaurant.mvp.my.bill.presenter;

import com.renvolix.restaurant.mvp.my.bill.contract.BillContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillPresenter_Factory implements Factory<BillPresenter> {

    private final Provider<BillContract.Model> modelProvider;
    private final Provider<BillContract.View> viewProvider;

    public BillPresenter_Factory(Provider<BillContract.Model> modelProvider, Provider<BillContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public BillPresenter get() {
        // Each call asks both providers again and constructs a new presenter. Whether the model
        // and view are shared between presenters is up to the providers.
        return new BillPresenter(modelProvider.get(), viewProvider.get());
    }

    public static Factory<BillPresenter> create(Provider<BillContract.Model> modelProvider, Provider<BillContract.View> viewProvider) {
        return new BillPresenter_Factory(modelProvider, viewProvider);
    }
}
