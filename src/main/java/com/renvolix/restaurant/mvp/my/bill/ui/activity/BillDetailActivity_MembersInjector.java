/*
 * Fills a BillDetailActivity's presenter field from a provider, using BaseActivity's injection
 * helper.
 */
package com.renvolix.restaurant.mvp.my.bill.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.bill.presenter.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillDetailActivity_MembersInjector implements MembersInjector<BillDetailActivity> {

    private final Provider<BillPresenter> mPresenterProvider;

    public BillDetailActivity_MembersInjector(Provider<BillPresenter> mPresenterProvider){
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BillDetailActivity> create(Provider<BillPresenter> mPresenterProvider){
        return new BillDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BillDetailActivity instance){
        // Each injection asks the provider again, so the activity receives whatever presenter the
        // provider yields at that moment.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
