/*
 * Makes a fresh SubAccountDetailPresenter on each get call from the Model and View its two
 * providers return. Instances are not cached here, so any sharing comes from how those providers
 * are scoped.
 */
package com.renvolix.restaurant.mvp.my.setting.presenter;

import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubAccountDetailPresenter_Factory implements Factory<SubAccountDetailPresenter> {
    private final Provider<SubAccountDetailContract.Model> modelProvider;

    private final Provider<SubAccountDetailContract.View> viewProvider;

    public SubAccountDetailPresenter_Factory(
            Provider<SubAccountDetailContract.Model> modelProvider,
            Provider<SubAccountDetailContract.View> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public SubAccountDetailPresenter get() {
        return new SubAccountDetailPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * create only wraps the constructor and returns it as a Factory of SubAccountDetailPresenter.
     */
    public static Factory<SubAccountDetailPresenter> create(
            Provider<SubAccountDetailContract.Model> modelProvider,
            Provider<SubAccountDetailContract.View> viewProvider) {
        return new SubAccountDetailPresenter_Factory(modelProvider, viewProvider);
    }
}
