/*
 * Supplies the view held by WbQrCodeModule through Dagger's Factory interface; create builds the
 * factory and the static proxy reads the view straight from a module instance.
 */
package com.renvolix.restaurant.mvp.home.di.module;

import com.renvolix.restaurant.mvp.home.contract.WbQrCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WbQrCodeModule_ProvideLoginViewFactory
    implements Factory<WbQrCodeContract.View> {
  private final WbQrCodeModule module;

  public WbQrCodeModule_ProvideLoginViewFactory(WbQrCodeModule module) {
    this.module = module;
  }

  @Override
  public WbQrCodeContract.View get() {
    // Throws NullPointerException with the message below if the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WbQrCodeContract.View> create(WbQrCodeModule module) {
    return new WbQrCodeModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link WbQrCodeModule#provideLoginView()}. */
  public static WbQrCodeContract.View proxyProvideLoginView(WbQrCodeModule instance) {
    // Returns the module's view without the null check.
    return instance.provideLoginView();
  }
}
