/*
 * Supplies BillSearchListActivity's presenter for Dagger: each injectMembers call takes a value
 * from the provider and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter. The static create factory and the public
 * constructor are two equivalent ways to wrap the same provider.
 */
package com.renvolix.restaurant.mvp.my.bill.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.bill.presenter.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillSearchListActivity_MembersInjector implements MembersInjector<BillSearchListActivity> {

    private final Provider<BillPresenter> mPresenterProvider;

    public BillSearchListActivity_MembersInjector(Provider<BillPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BillSearchListActivity> create(Provider<BillPresenter> mPresenterProvider) {
        return new BillSearchListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BillSearchListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
