/*
 * Builds HomePresenter instances for dependency injection by pulling a model and a view from the
 * two providers held since construction. Each get call asks both providers again and returns a new
 * presenter, and create is a static shortcut for the constructor.
 */
package com.renvolix.restaurant.mvp.home.presenter;

import com.renvolix.restaurant.mvp.home.contract.HomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> viewProvider;

  public HomePresenter_Factory(
      Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomePresenter get() {
    return new HomePresenter(modelProvider.get(), viewProvider.get());
  }

  public static Factory<HomePresenter> create(
      Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View> viewProvider) {
    return new HomePresenter_Factory(modelProvider, viewProvider);
  }
}
