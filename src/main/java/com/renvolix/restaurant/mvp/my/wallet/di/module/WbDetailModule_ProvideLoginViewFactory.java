/*
 * Dagger Factory that returns the WbDetailContract.View held by WbDetailModule, failing with a
 * NullPointerException if that stored view is null; proxyProvideLoginView reads it with no check.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.module;

import com.renvolix.restaurant.mvp.my.wallet.contract.WbDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WbDetailModule_ProvideLoginViewFactory implements Factory<WbDetailContract.View> {
  private final WbDetailModule module;

  public WbDetailModule_ProvideLoginViewFactory(WbDetailModule module) {
    this.module = module;
  }

  @Override
  public WbDetailContract.View get() {
    // A module built with a null view passes construction but fails here, on the first get.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WbDetailContract.View> create(WbDetailModule module) {
    return new WbDetailModule_ProvideLoginViewFactory(module);
  }

  /**
   * Proxies {@link WbDetailModule#provideLoginView()}.
   */
  public static WbDetailContract.View proxyProvideLoginView(WbDetailModule instance) {
    return instance.provideLoginView();
  }
}
