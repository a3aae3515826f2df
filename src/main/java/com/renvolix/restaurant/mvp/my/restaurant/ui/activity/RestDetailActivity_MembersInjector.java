/*
 * Supplies RestDetailActivity with its presenter. Each injectMembers call asks the provider for a
 * presenter and hands it to BaseActivity's static injector.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.restaurant.presenter.RestDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("SpellCheckingInspection")
public final class RestDetailActivity_MembersInjector implements MembersInjector<RestDetailActivity> {
  private final Provider<RestDetailPresenter> mPresenterProvider;

  public RestDetailActivity_MembersInjector(Provider<RestDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Wraps the provider so one injector can serve every RestDetailActivity instance it is given.
   */
  public static MembersInjector<RestDetailActivity> create(
      Provider<RestDetailPresenter> mPresenterProvider) {
    return new RestDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RestDetailActivity instance) {
    // The presenter field is declared on BaseActivity, so the assignment goes through the base
    // class injector rather than setting it directly.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
