/*
 * Adapts SuggestModule.provideLoginView to Dagger's Factory. get() returns the view the module
 * holds and rejects null.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.mvp.my.setting.contract.SuggestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class SuggestModule_ProvideLoginViewFactory implements Factory<SuggestContract.View> {
  private final SuggestModule module;

  public SuggestModule_ProvideLoginViewFactory(SuggestModule module) {
    this.module = module;
  }

  @Override
  public SuggestContract.View get() {
    // A null view stored in the module becomes a NullPointerException here on the first get().
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SuggestContract.View> create(SuggestModule module) {
    return new SuggestModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link SuggestModule#provideLoginView()}. */
  public static SuggestContract.View proxyProvideLoginView(SuggestModule instance) {
    // Returns the module's view without the null check in get().
    return instance.provideLoginView();
  }
}
