/*
 * Factory that returns the OrderContract.View stored in an OrderModule. With no other
 * dependencies, get only asks the module, so every call yields the module's single view reference.
 */
package com.renvolix.restaurant.mvp.settlement.di.module;

import com.renvolix.restaurant.mvp.settlement.contract.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModule_ProvideLoginViewFactory
        implements Factory<OrderContract.View> {
  private final OrderModule module;

  public OrderModule_ProvideLoginViewFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public OrderContract.View get() {
    // Turns a null view, from a module built with null, into an immediate NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderContract.View> create(OrderModule module) {
    return new OrderModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link OrderModule#provideLoginView()}. */
  public static OrderContract.View proxyProvideLoginView(OrderModule instance) {
    // Returns the module's view as is, null included.
    return instance.provideLoginView();
  }
}
