/*
 * Factory that returns the OrderDetailContract.View held by an OrderDetailModule. It needs no
 * other provider, so each get call just asks the module and returns the same view the module was
 * built with.
 */
package com.renvolix.restaurant.mvp.settlement.di.module;

import com.renvolix.restaurant.mvp.settlement.contract.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModule_ProvideLoginViewFactory
        implements Factory<OrderDetailContract.View> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProvideLoginViewFactory(OrderDetailModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailContract.View get() {
    // A module constructed with a null view fails here with NullPointerException rather than later
    // in whatever consumes the view.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.View> create(OrderDetailModule module) {
    return new OrderDetailModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link OrderDetailModule#provideLoginView()}. */
  public static OrderDetailContract.View proxyProvideLoginView(OrderDetailModule instance) {
    // Unlike get, this returns the module's view without a null check.
    return instance.provideLoginView();
  }
}
