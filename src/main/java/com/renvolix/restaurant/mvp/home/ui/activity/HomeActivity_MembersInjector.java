/*
 * Hands a HomeActivity its HomePresenter for Dagger. The provider given at construction is asked
 * for a presenter on each injectMembers call, and the result is stored through
 * BaseVersionCheckActivity's injector, which owns the mPresenter field.
 */
package com.renvolix.restaurant.mvp.home.ui.activity;

import com.renvolix.restaurant.base.BaseVersionCheckActivity_MembersInjector;
import com.renvolix.restaurant.mvp.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A fresh get() runs per injection, so whether instances are shared depends on the provider's
    // scope.
    BaseVersionCheckActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
