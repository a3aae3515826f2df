/*
 * Dagger factory for OrderPayPresenter. On every get() it pulls a model and a view from its two
 * providers and constructs a new presenter.
 */
package com.renvolix.restaurant.mvp.settlement.presenter;

import com.renvolix.restaurant.mvp.settlement.contract.OrderPayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPayPresenter_Factory implements Factory<OrderPayPresenter> {
  private final Provider<OrderPayContract.Model> modelProvider;

  private final Provider<OrderPayContract.View> viewProvider;

  public OrderPayPresenter_Factory(
      Provider<OrderPayContract.Model> modelProvider,
      Provider<OrderPayContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderPayPresenter get() {
    // The providers are read at get() time rather than in the constructor, so each presenter is
    // built from whatever the providers return at that moment.
    return new OrderPayPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shorthand for the constructor, typed as Factory.
   */
  public static Factory<OrderPayPresenter> create(
      Provider<OrderPayContract.Model> modelProvider,
      Provider<OrderPayContract.View> viewProvider) {
    return new OrderPayPresenter_Factory(modelProvider, viewProvider);
  }
}
