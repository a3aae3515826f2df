/*
 * Dagger Factory that returns the WalletContract.View held by WalletModule and throws
 * NullPointerException if that stored view is null; proxyProvideLoginView returns it without the
 * check.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.module;

import com.renvolix.restaurant.mvp.my.wallet.contract.WalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_ProvideLoginViewFactory implements Factory<WalletContract.View> {
  private final WalletModule module;

  public WalletModule_ProvideLoginViewFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public WalletContract.View get() {
    // The check runs on each get, so a module created with a null view fails here rather than in
    // its constructor.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletContract.View> create(WalletModule module) {
    return new WalletModule_ProvideLoginViewFactory(module);
  }

  /**
   * Proxies {@link WalletModule#provideLoginView()}.
   */
  public static WalletContract.View proxyProvideLoginView(WalletModule instance) {
    return instance.provideLoginView();
  }
}
