/*
 * Dagger members injector that gives SubAccountEditActivity its presenter through BaseActivity's
 * injector, taking the value the provider returns at each injectMembers call.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.setting.presenter.SubAccountDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubAccountEditActivity_MembersInjector implements MembersInjector<SubAccountEditActivity> {
  private final Provider<SubAccountDetailPresenter> mPresenterProvider;

  public SubAccountEditActivity_MembersInjector(
      Provider<SubAccountDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubAccountEditActivity> create(
      Provider<SubAccountDetailPresenter> mPresenterProvider) {
    return new SubAccountEditActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Injection goes only through BaseActivity's mPresenter, since this activity declares no
   * injected members of its own.
   */
  @Override
  public void injectMembers(SubAccountEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
