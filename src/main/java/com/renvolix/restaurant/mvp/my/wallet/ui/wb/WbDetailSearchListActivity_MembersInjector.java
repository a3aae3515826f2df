/*
 * Puts the presenter into the activity. It takes an instance from the Provider and hands it to
 * BaseActivity's injector, which assigns mPresenter.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.wb;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.wallet.presenter.WbDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WbDetailSearchListActivity_MembersInjector implements MembersInjector<WbDetailSearchListActivity> {
  private final Provider<WbDetailPresenter> mPresenterProvider;

  public WbDetailSearchListActivity_MembersInjector(Provider<WbDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WbDetailSearchListActivity> create(
      Provider<WbDetailPresenter> mPresenterProvider) {
    return new WbDetailSearchListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WbDetailSearchListActivity instance) {
    // get() is called on each injection. Whether it returns a shared instance depends on the
    // Provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
