/*
 * Builds MallPayStatePresenter instances for dependency injection. It keeps a Model provider and a
 * View provider and calls both on every get(), so each call yields a new presenter. Whether model
 * and view are shared depends on the providers given to create().
 */
package com.renvolix.restaurant.mvp.mall.presenter;

import com.renvolix.restaurant.mvp.mall.contract.MallPayStateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallPayStatePresenter_Factory implements Factory<MallPayStatePresenter> {
  private final Provider<MallPayStateContract.Model> modelProvider;

  private final Provider<MallPayStateContract.View> viewProvider;

  public MallPayStatePresenter_Factory(
      Provider<MallPayStateContract.Model> modelProvider,
      Provider<MallPayStateContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MallPayStatePresenter get() {
    // The model is obtained before the view, in the order the presenter constructor expects.
    return new MallPayStatePresenter(modelProvider.get(), viewProvider.get());
  }

  public static Factory<MallPayStatePresenter> create(
      Provider<MallPayStateContract.Model> modelProvider,
      Provider<MallPayStateContract.View> viewProvider) {
    return new MallPayStatePresenter_Factory(modelProvider, viewProvider);
  }
}
