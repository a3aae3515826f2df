/*
 * Dagger members injector for RestaurantDetailAbstractActivity. It keeps a presenter provider and
 * uses it to set the activity's presenter.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.restaurant.presenter.RestaurantDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantDetailAbstractActivity_MembersInjector
    implements MembersInjector<RestaurantDetailAbstractActivity> {
  private final Provider<RestaurantDetailPresenter> mPresenterProvider;

  public RestaurantDetailAbstractActivity_MembersInjector(
      Provider<RestaurantDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RestaurantDetailAbstractActivity> create(
      Provider<RestaurantDetailPresenter> mPresenterProvider) {
    return new RestaurantDetailAbstractActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RestaurantDetailAbstractActivity instance) {
    // Each call takes a presenter from the provider and passes it to the base-class injector,
    // which sets mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
