/*
 * Dagger factory that builds MyPresenter from a model provider and a view provider. Each get
 * creates a new presenter, pulling one model and one view from the providers at that moment.
 * create is a static shortcut to the constructor.
 */
package com.renvolix.restaurant.mvp.my.presenter;

import com.renvolix.restaurant.mvp.my.contract.MyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final Provider<MyContract.Model> modelProvider;

  private final Provider<MyContract.View> viewProvider;

  public MyPresenter_Factory(
      Provider<MyContract.Model> modelProvider, Provider<MyContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyPresenter get() {
    return new MyPresenter(modelProvider.get(), viewProvider.get());
  }

  public static Factory<MyPresenter> create(
      Provider<MyContract.Model> modelProvider, Provider<MyContract.View> viewProvider) {
    return new MyPresenter_Factory(modelProvider, viewProvider);
  }
}
