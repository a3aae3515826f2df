/*
 * Supplies the presenter to a LoginSmsActivity. injectMembers takes an SmsLoginPresenter from the
 * provider on each call and passes it to the base class's injector, which sets mPresenter. create
 * is a static factory that does the same as the constructor.
 */
package com.renvolix.restaurant.mvp.login.ui.activity;

import com.renvolix.restaurant.base.BaseVersionCheckActivity_MembersInjector;
import com.renvolix.restaurant.mvp.login.presenter.SmsLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSmsActivity_MembersInjector implements MembersInjector<LoginSmsActivity> {
  private final Provider<SmsLoginPresenter> mPresenterProvider;

  public LoginSmsActivity_MembersInjector(Provider<SmsLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginSmsActivity> create(
      Provider<SmsLoginPresenter> mPresenterProvider) {
    return new LoginSmsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginSmsActivity instance) {
    BaseVersionCheckActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
