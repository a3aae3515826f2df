/*
 * Supplies PayTypeActivity's one injected member: injectMembers calls the provider once per
 * injection and hands the result to the base-class injector for mPresenter.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.settlement.presenter.UseWbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayTypeActivity_MembersInjector implements MembersInjector<PayTypeActivity> {
    private final Provider<UseWbPresenter> mPresenterProvider;

    public PayTypeActivity_MembersInjector(Provider<UseWbPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PayTypeActivity> create(Provider<UseWbPresenter> mPresenterProvider) {
        return new PayTypeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PayTypeActivity instance) {
        // Each call asks the provider again, so whether two activities share a presenter depends
        // on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
