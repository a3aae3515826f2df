/*
 * Injects the activity's presenter. injectMembers takes one AccountInfoPresenter from the provider
 * on each call and sets it through the BaseActivity helper. create is a static helper that wraps a
 * provider in this injector.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.setting.account.presenter.AccountInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountCheckSmsActivity_MembersInjector
    implements MembersInjector<AccountCheckSmsActivity> {
  private final Provider<AccountInfoPresenter> mPresenterProvider;

  public AccountCheckSmsActivity_MembersInjector(
      Provider<AccountInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountCheckSmsActivity> create(
      Provider<AccountInfoPresenter> mPresenterProvider) {
    return new AccountCheckSmsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountCheckSmsActivity instance) {
    // The presenter field belongs to BaseActivity, so it is set through that class's injector
    // rather than assigned here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
