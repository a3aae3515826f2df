/*
 * Turns OrderModule.provideLoginView into a Factory whose get returns the module's view, or throws
 * NullPointerException when that view is null; create supplies the instance DaggerOrderComponent
 * wraps in DoubleCheck.
 */
package com.renvolix.restaurant.mvp.delivery.di.module;

import com.renvolix.restaurant.mvp.delivery.contract.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderModule_ProvideLoginViewFactory implements Factory<OrderContract.View> {
  private final OrderModule module;

  public OrderModule_ProvideLoginViewFactory(OrderModule module) {
    this.module = module;
  }

  @Override
  public OrderContract.View get() {
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderContract.View> create(OrderModule module) {
    return new OrderModule_ProvideLoginViewFactory(module);
  }

  public static OrderContract.View proxyProvideLoginView(OrderModule instance) {
    // Returns the view directly, with no null check.
    return instance.provideLoginView();
  }
}
