/*
 * Fills WalletDetailActivity's presenter. Each injectMembers call asks the provider for a
 * presenter and hands it to BaseActivity's injector, which sets the field.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.wallet.presenter.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletDetailActivity_MembersInjector
    implements MembersInjector<WalletDetailActivity> {
  private final Provider<WalletPresenter> mPresenterProvider;

  public WalletDetailActivity_MembersInjector(Provider<WalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WalletDetailActivity> create(
      Provider<WalletPresenter> mPresenterProvider) {
    return new WalletDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WalletDetailActivity instance) {
    // Delegates to BaseActivity's injector because mPresenter is declared in the base class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
