/*
 * Supplies the activity's presenter through Dagger's members-injection contract: each
 * injectMembers call takes an AccountInfoPresenter from the provider and hands it to the
 * base-activity injector.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.setting.account.presenter.AccountInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInputNewPhoneActivity_MembersInjector
    implements MembersInjector<AccountInputNewPhoneActivity> {
  private final Provider<AccountInfoPresenter> mPresenterProvider;

  public AccountInputNewPhoneActivity_MembersInjector(
      Provider<AccountInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountInputNewPhoneActivity> create(
      Provider<AccountInfoPresenter> mPresenterProvider) {
    return new AccountInputNewPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountInputNewPhoneActivity instance) {
    // provider.get() is called once per injection, so whether screens share a presenter depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
