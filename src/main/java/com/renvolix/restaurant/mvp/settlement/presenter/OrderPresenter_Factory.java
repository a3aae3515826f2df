/*
 * Dagger factory for OrderPresenter. It stores the two providers and asks both of them on every
 * get().
 */
package com.renvolix.restaurant.mvp.settlement.presenter;

import com.renvolix.restaurant.mvp.settlement.contract.OrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<OrderContract.Model> modelProvider;

  private final Provider<OrderContract.View> viewProvider;

  public OrderPresenter_Factory(
      Provider<OrderContract.Model> modelProvider,
      Provider<OrderContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderPresenter get() {
    // Each call constructs a new OrderPresenter from the current provider values.
    return new OrderPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shorthand for the constructor, typed as Factory.
   */
  public static Factory<OrderPresenter> create(
      Provider<OrderContract.Model> modelProvider,
      Provider<OrderContract.View> viewProvider) {
    return new OrderPresenter_Factory(modelProvider, viewProvider);
  }
}
