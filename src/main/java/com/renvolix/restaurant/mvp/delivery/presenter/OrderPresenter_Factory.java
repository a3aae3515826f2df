/*
 * Creates OrderPresenter instances for Dagger. On each get() it pulls a model and a view from its
 * two providers and passes them to a new presenter, so nothing is shared between calls unless the
 * providers themselves return shared instances.
 */
package com.renvolix.restaurant.mvp.delivery.presenter;

import com.renvolix.restaurant.mvp.delivery.contract.OrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<OrderContract.Model> modelProvider;

  private final Provider<OrderContract.View> viewProvider;

  public OrderPresenter_Factory(
      Provider<OrderContract.Model> modelProvider, Provider<OrderContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderPresenter get() {
    return new OrderPresenter(modelProvider.get(), viewProvider.get());
  }

  public static Factory<OrderPresenter> create(
      Provider<OrderContract.Model> modelProvider, Provider<OrderContract.View> viewProvider) {
    return new OrderPresenter_Factory(modelProvider, viewProvider);
  }
}
