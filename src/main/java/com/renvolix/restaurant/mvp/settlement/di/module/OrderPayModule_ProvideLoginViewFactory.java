/*
 * Factory that returns the OrderPayContract.View held by an OrderPayModule. It depends on nothing
 * else, so each get just asks the module and returns the one view the module was built with.
 */
package com.renvolix.restaurant.mvp.settlement.di.module;

import com.renvolix.restaurant.mvp.settlement.contract.OrderPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPayModule_ProvideLoginViewFactory
        implements Factory<OrderPayContract.View> {
  private final OrderPayModule module;

  public OrderPayModule_ProvideLoginViewFactory(OrderPayModule module) {
    this.module = module;
  }

  @Override
  public OrderPayContract.View get() {
    // A module built with a null view fails here with NullPointerException instead of passing null
    // downstream.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderPayContract.View> create(OrderPayModule module) {
    return new OrderPayModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link OrderPayModule#provideLoginView()}. */
  public static OrderPayContract.View proxyProvideLoginView(OrderPayModule instance) {
    // Unlike get, this returns the module's view without any null check.
    return instance.provideLoginView();
  }
}
