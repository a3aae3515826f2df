/*
 * Dagger factory that builds a VersionPresenter from two providers, taking a model and a view from
 * them on every get() call; create() is a static shortcut for the constructor.
 */
package com.renvolix.restaurant.mvp.my.setting.presenter;

import com.renvolix.restaurant.mvp.my.setting.contract.VersionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionPresenter_Factory implements Factory<VersionPresenter> {
  private final Provider<VersionContract.Model> modelProvider;

  private final Provider<VersionContract.View> viewProvider;

  public VersionPresenter_Factory(
      Provider<VersionContract.Model> modelProvider,
      Provider<VersionContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VersionPresenter get() {
    // Both providers are resolved again on each call, so whether instances are shared depends on
    // how the providers are scoped, not on this factory.
    return new VersionPresenter(modelProvider.get(), viewProvider.get());
  }

  public static Factory<VersionPresenter> create(
      Provider<VersionContract.Model> modelProvider,
      Provider<VersionContract.View> viewProvider) {
    return new VersionPresenter_Factory(modelProvider, viewProvider);
  }
}
