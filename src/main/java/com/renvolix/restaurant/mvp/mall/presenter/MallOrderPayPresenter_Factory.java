/*
 * Builds MallOrderPayPresenter instances for dependency injection. It holds a Model provider and a
 * View provider and asks each for a value every time get() is called. Each get() returns a new
 * presenter. Whether model and view instances are shared depends on the providers passed to
 * create().
 */
package com.renvolix.restaurant.mvp.mall.presenter;

import com.renvolix.restaurant.mvp.mall.contract.MallOrderPayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallOrderPayPresenter_Factory implements Factory<MallOrderPayPresenter> {
  private final Provider<MallOrderPayContract.Model> modelProvider;

  private final Provider<MallOrderPayContract.View> viewProvider;

  public MallOrderPayPresenter_Factory(
      Provider<MallOrderPayContract.Model> modelProvider,
      Provider<MallOrderPayContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MallOrderPayPresenter get() {
    // The model is fetched before the view, matching the order of the presenter constructor's
    // parameters.
    return new MallOrderPayPresenter(modelProvider.get(), viewProvider.get());
  }

  public static Factory<MallOrderPayPresenter> create(
      Provider<MallOrderPayContract.Model> modelProvider,
      Provider<MallOrderPayContract.View> viewProvider) {
    // Wraps the two providers without calling them. No presenter is built until get() is called.
    return new MallOrderPayPresenter_Factory(modelProvider, viewProvider);
  }
}
