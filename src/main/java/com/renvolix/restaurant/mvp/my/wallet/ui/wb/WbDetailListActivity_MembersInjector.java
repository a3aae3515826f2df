/*
 * Supplies a WbDetailListActivity with its presenter. The constructor or create() stores a
 * Provider, and injectMembers takes one WbDetailPresenter from it and passes it, with the
 * instance, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.wb;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.wallet.presenter.WbDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WbDetailListActivity_MembersInjector implements MembersInjector<WbDetailListActivity> {
  private final Provider<WbDetailPresenter> mPresenterProvider;

  public WbDetailListActivity_MembersInjector(Provider<WbDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WbDetailListActivity> create(
      Provider<WbDetailPresenter> mPresenterProvider) {
    return new WbDetailListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WbDetailListActivity instance) {
    // get() is called on every injection, so whether activities share a presenter depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
