/*
 * Adapts SubAccountModule.provideLoginView to Dagger's Factory. get() returns the module's stored
 * view and rejects null.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class SubAccountModule_ProvideLoginViewFactory implements Factory<SubAccountContract.View> {
  private final SubAccountModule module;

  public SubAccountModule_ProvideLoginViewFactory(SubAccountModule module) {
    this.module = module;
  }

  @Override
  public SubAccountContract.View get() {
    // A module constructed with a null view makes this throw a NullPointerException on the first
    // get().
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubAccountContract.View> create(SubAccountModule module) {
    return new SubAccountModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link SubAccountModule#provideLoginView()}. */
  public static SubAccountContract.View proxyProvideLoginView(SubAccountModule instance) {
    // Hands back the module's view without the null check applied by get().
    return instance.provideLoginView();
  }
}
