/*
 * Factory that returns the UseWbContract.View stored in a UseWbModule. With no other dependencies,
 * get only asks the module, so every call yields the module's single view reference.
 */
package com.renvolix.restaurant.mvp.settlement.di.module;

import com.renvolix.restaurant.mvp.settlement.contract.UseWbContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseWbModule_ProvideLoginViewFactory
        implements Factory<UseWbContract.View> {
  private final UseWbModule module;

  public UseWbModule_ProvideLoginViewFactory(UseWbModule module) {
    this.module = module;
  }

  @Override
  public UseWbContract.View get() {
    // A null view, from a module built with null, becomes an immediate NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseWbContract.View> create(UseWbModule module) {
    return new UseWbModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link UseWbModule#provideLoginView()}. */
  public static UseWbContract.View proxyProvideLoginView(UseWbModule instance) {
    // Returns the module's view as is, null included.
    return instance.provideLoginView();
  }
}
