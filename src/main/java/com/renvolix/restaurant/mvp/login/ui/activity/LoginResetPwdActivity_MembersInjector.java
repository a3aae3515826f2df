/*
 * Dagger injector for LoginResetPwdActivity. injectMembers fetches a LoginPresenter from the
 * provider on each call and sets it through the base activity's presenter injector, leaving the
 * activity's own fields alone.
 */
package com.renvolix.restaurant.mvp.login.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginResetPwdActivity_MembersInjector implements MembersInjector<LoginResetPwdActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginResetPwdActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginResetPwdActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginResetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginResetPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
