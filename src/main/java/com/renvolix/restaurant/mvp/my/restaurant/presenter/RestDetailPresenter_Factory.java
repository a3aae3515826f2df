/*
 * Dagger Factory that builds RestDetailPresenter from a model and a view taken from their
 * providers; create is a static shortcut for the constructor.
 */
package com.renvolix.restaurant.mvp.my.restaurant.presenter;

import com.renvolix.restaurant.mvp.my.restaurant.contract.RestDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestDetailPresenter_Factory implements Factory<RestDetailPresenter> {
  /**
   * Providers rather than instances are stored, so the model and view are fetched only when get()
   * runs.
   */
  private final Provider<RestDetailContract.Model> modelProvider;

  private final Provider<RestDetailContract.View> viewProvider;

  public RestDetailPresenter_Factory(
      Provider<RestDetailContract.Model> modelProvider,
      Provider<RestDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RestDetailPresenter get() {
    // Each get() asks both providers again and constructs a new presenter; the factory itself
    // caches nothing.
    return new RestDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  public static Factory<RestDetailPresenter> create(
      Provider<RestDetailContract.Model> modelProvider,
      Provider<RestDetailContract.View> viewProvider) {
    return new RestDetailPresenter_Factory(modelProvider, viewProvider);
  }
}
