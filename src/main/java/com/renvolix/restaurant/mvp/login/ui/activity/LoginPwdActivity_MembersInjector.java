/*
 * Dagger members injector for LoginPwdActivity: it holds a presenter provider and, on
 * injectMembers, passes the provided LoginPresenter to the base activity's presenter injection.
 */
package com.renvolix.restaurant.mvp.login.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPwdActivity_MembersInjector implements MembersInjector<LoginPwdActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginPwdActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginPwdActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginPwdActivity instance) {
    // Calls get() once for each injected instance; whether that returns a shared presenter depends
    // on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
