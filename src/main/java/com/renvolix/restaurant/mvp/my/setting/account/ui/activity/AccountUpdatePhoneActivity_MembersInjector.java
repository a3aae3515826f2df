/*
 * Supplies AccountUpdatePhoneActivity with its presenter by passing a value from the provider to
 * the shared BaseActivity injector.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.setting.account.presenter.AccountInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountUpdatePhoneActivity_MembersInjector implements MembersInjector<AccountUpdatePhoneActivity> {
  private final Provider<AccountInfoPresenter> mPresenterProvider;

  public AccountUpdatePhoneActivity_MembersInjector(Provider<AccountInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountUpdatePhoneActivity> create(Provider<AccountInfoPresenter> mPresenterProvider) {
    return new AccountUpdatePhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountUpdatePhoneActivity instance) {
    // get() is called again on each injection, so each activity receives whatever the provider
    // returns at that moment, which may be a different instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
