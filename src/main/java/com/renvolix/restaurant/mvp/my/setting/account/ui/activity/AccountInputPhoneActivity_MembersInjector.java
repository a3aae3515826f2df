/*
 * Supplies the phone-check activity's presenter through Dagger: each injectMembers call takes an
 * AccountInfoPresenter from the provider and hands it to the base-activity injector.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.setting.account.presenter.AccountInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInputPhoneActivity_MembersInjector
    implements MembersInjector<AccountInputPhoneActivity> {
  private final Provider<AccountInfoPresenter> mPresenterProvider;

  public AccountInputPhoneActivity_MembersInjector(
      Provider<AccountInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountInputPhoneActivity> create(
      Provider<AccountInfoPresenter> mPresenterProvider) {
    return new AccountInputPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountInputPhoneActivity instance) {
    // One provider.get() per injection, so the provider's scope decides whether screens share a
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
