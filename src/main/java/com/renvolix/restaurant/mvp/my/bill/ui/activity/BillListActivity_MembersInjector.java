/*
 * Supplies BillListActivity's presenter for Dagger: injectMembers takes a value from the provider
 * on each call and passes it with the activity to BaseActivity_MembersInjector.injectMPresenter.
 * The static create factory and the constructor are two equivalent ways to wrap the same provider.
 */
package com.renvolix.restaurant.mvp.my.bill.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.bill.presenter.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillListActivity_MembersInjector implements MembersInjector<BillListActivity> {

    private final Provider<BillPresenter> mPresenterProvider;

    public BillListActivity_MembersInjector(Provider<BillPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BillListActivity> create(Provider<BillPresenter> mPresenterProvider) {
        return new BillListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BillListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
