/*
 * Gives LoginInputSmsActivity its presenter by taking a LoginPresenter from the stored provider
 * and passing it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.renvolix.restaurant.mvp.login.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginInputSmsActivity_MembersInjector implements MembersInjector<LoginInputSmsActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginInputSmsActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the provider in a new injector.
   */
  public static MembersInjector<LoginInputSmsActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginInputSmsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginInputSmsActivity instance) {
    // The provider is asked again on each injection, so the instance it returns depends on how
    // that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
