/*
 * Adapts SubAccountAuthModule.provideLoginView to Dagger's Factory, so that get() hands back the
 * view the module was constructed with and rejects null.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountAuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class SubAccountAuthModule_ProvideLoginViewFactory implements Factory<SubAccountAuthContract.View> {
  private final SubAccountAuthModule module;

  public SubAccountAuthModule_ProvideLoginViewFactory(SubAccountAuthModule module) {
    this.module = module;
  }

  @Override
  public SubAccountAuthContract.View get() {
    // A module holding a null view makes this throw a NullPointerException on the first get(), not
    // at the module's construction.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubAccountAuthContract.View> create(SubAccountAuthModule module) {
    return new SubAccountAuthModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link SubAccountAuthModule#provideLoginView()}. */
  public static SubAccountAuthContract.View proxyProvideLoginView(SubAccountAuthModule instance) {
    // Returns the module's view as-is without the null check that get() applies.
    return instance.provideLoginView();
  }
}
