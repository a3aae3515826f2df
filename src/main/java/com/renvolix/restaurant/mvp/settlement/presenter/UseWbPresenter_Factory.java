/*
 * Builds UseWbPresenter instances for dependency injection. It keeps providers for the model and
 * the view, and each get() asks both providers for an instance and constructs a presenter from
 * them. create is a static shortcut for the constructor.
 */
package com.renvolix.restaurant.mvp.settlement.presenter;

import com.renvolix.restaurant.mvp.settlement.contract.UseWbContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseWbPresenter_Factory implements Factory<UseWbPresenter> {
  private final Provider<UseWbContract.Model> modelProvider;

  private final Provider<UseWbContract.View> viewProvider;

  public UseWbPresenter_Factory(
      Provider<UseWbContract.Model> modelProvider, Provider<UseWbContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UseWbPresenter get() {
    // Every call makes a new presenter; whether the model and view are shared between presenters
    // depends on the providers.
    return new UseWbPresenter(modelProvider.get(), viewProvider.get());
  }

  public static Factory<UseWbPresenter> create(
      Provider<UseWbContract.Model> modelProvider, Provider<UseWbContract.View> viewProvider) {
    return new UseWbPresenter_Factory(modelProvider, viewProvider);
  }
}
