/*
 * Creates OrderDetailPresenter instances for Dagger. It keeps providers for the model and the
 * view, and on each get() it asks both for an instance and passes them to the presenter's
 * constructor. Nothing is cached here, so every get() returns a new presenter.
 */
package com.renvolix.restaurant.mvp.delivery.presenter;

import com.renvolix.restaurant.mvp.delivery.contract.OrderDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<OrderDetailContract.Model> modelProvider;

  private final Provider<OrderDetailContract.View> viewProvider;

  public OrderDetailPresenter_Factory(
      Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return new OrderDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  public static Factory<OrderDetailPresenter> create(
      Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> viewProvider) {
    return new OrderDetailPresenter_Factory(modelProvider, viewProvider);
  }
}
