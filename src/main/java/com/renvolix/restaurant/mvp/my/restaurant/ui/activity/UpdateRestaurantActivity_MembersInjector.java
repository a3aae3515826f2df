/*
 * Gives UpdateRestaurantActivity its presenter. Each injectMembers call takes a presenter from the
 * provider passed in at construction and hands it, together with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.restaurant.presenter.RestaurantDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateRestaurantActivity_MembersInjector implements MembersInjector<UpdateRestaurantActivity> {
  private final Provider<RestaurantDetailPresenter> mPresenterProvider;

  public UpdateRestaurantActivity_MembersInjector(
      Provider<RestaurantDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdateRestaurantActivity> create(
      Provider<RestaurantDetailPresenter> mPresenterProvider) {
    return new UpdateRestaurantActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateRestaurantActivity instance) {
    // provider.get() runs on every injection, so whether instances share a presenter depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
