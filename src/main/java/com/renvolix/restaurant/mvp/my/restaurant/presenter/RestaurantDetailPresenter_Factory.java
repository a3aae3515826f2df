/*
 * Dagger Factory for RestaurantDetailPresenter. It holds providers for the model and view
 * contracts and combines their values into a new presenter each time get() is called.
 */
package com.renvolix.restaurant.mvp.my.restaurant.presenter;

import com.renvolix.restaurant.mvp.my.restaurant.contract.RestaurantDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @ClassName: RestaurantDetailPresenter_Factory
 */
public final class RestaurantDetailPresenter_Factory implements Factory<RestaurantDetailPresenter> {
  /**
   * Stored as a provider so the model is resolved at get() time, not at factory construction.
   */
  private final Provider<RestaurantDetailContract.Model> modelProvider;

  private final Provider<RestaurantDetailContract.View> viewProvider;

  public RestaurantDetailPresenter_Factory(
      Provider<RestaurantDetailContract.Model> modelProvider,
      Provider<RestaurantDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RestaurantDetailPresenter get() {
    return new RestaurantDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor with the same two providers.
   */
  public static Factory<RestaurantDetailPresenter> create(
      Provider<RestaurantDetailContract.Model> modelProvider,
      Provider<RestaurantDetailContract.View> viewProvider) {
    return new RestaurantDetailPresenter_Factory(modelProvider, viewProvider);
  }
}
