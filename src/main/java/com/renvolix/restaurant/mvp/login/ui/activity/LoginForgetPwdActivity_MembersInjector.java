/*
 * Supplies LoginForgetPwdActivity with its LoginPresenter. A component calls injectMembers with
 * the activity, which takes a presenter from the provider and stores it through
 * BaseActivity_MembersInjector.
 */
package com.renvolix.restaurant.mvp.login.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginForgetPwdActivity_MembersInjector implements MembersInjector<LoginForgetPwdActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginForgetPwdActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginForgetPwdActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginForgetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginForgetPwdActivity instance) {
    // A presenter is requested from the provider on each injection. Whether it is new or shared
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
