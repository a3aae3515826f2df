/*
 * Dagger Factory that returns the AdvanceContract.View held by AdvanceModule, failing with a
 * NullPointerException if that stored view is null; proxyProvideLoginView reads it with no check.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.module;

import com.renvolix.restaurant.mvp.my.wallet.contract.AdvanceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdvanceModule_ProvideLoginViewFactory implements Factory<AdvanceContract.View> {
  private final AdvanceModule module;

  public AdvanceModule_ProvideLoginViewFactory(AdvanceModule module) {
    this.module = module;
  }

  @Override
  public AdvanceContract.View get() {
    // A module built with a null view passes construction but fails here, on the first get.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdvanceContract.View> create(AdvanceModule module) {
    return new AdvanceModule_ProvideLoginViewFactory(module);
  }

  /**
   * Proxies {@link AdvanceModule#provideLoginView()}.
   */
  public static AdvanceContract.View proxyProvideLoginView(AdvanceModule instance) {
    return instance.provideLoginView();
  }
}
