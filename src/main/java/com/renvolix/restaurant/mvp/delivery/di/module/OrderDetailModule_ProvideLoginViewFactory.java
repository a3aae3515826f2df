/*
 * Wraps OrderDetailModule.provideLoginView as a Factory: each get returns the module's stored view
 * and fails with NullPointerException if it is null, and create builds the factory the component
 * memoizes.
 */
package com.renvolix.restaurant.mvp.delivery.di.module;

import com.renvolix.restaurant.mvp.delivery.contract.OrderDetailContract;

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
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.View> create(OrderDetailModule module) {
    return new OrderDetailModule_ProvideLoginViewFactory(module);
  }

  public static OrderDetailContract.View proxyProvideLoginView(OrderDetailModule instance) {
    // Skips the null check that get performs, so it can return null.
    return instance.provideLoginView();
  }
}
