/*
 * Dagger factory for OrderDetailPresenter. It holds a model provider and a view provider, and on
 * every get() it asks both for a value and builds a new presenter from them.
 */
package com.renvolix.restaurant.mvp.settlement.presenter;

import com.renvolix.restaurant.mvp.settlement.contract.OrderDetailContract;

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
    // Each get() constructs a new presenter; whether the model and view are new each time depends
    // on the providers' scopes.
    return new OrderDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shorthand for the constructor, returned typed as Factory.
   */
  public static Factory<OrderDetailPresenter> create(
      Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> viewProvider) {
    return new OrderDetailPresenter_Factory(modelProvider, viewProvider);
  }
}
