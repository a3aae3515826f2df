/*
 * Wraps HomeModule.provideLoginView as a Dagger Factory, returning the view the module was
 * constructed with.
 */
package com.renvolix.restaurant.mvp.home.di.module;

import com.renvolix.restaurant.mvp.home.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideLoginViewFactory implements Factory<HomeContract.View> {
  private final HomeModule module;

  public HomeModule_ProvideLoginViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    // If the module was built with a null view, this throws NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.View> create(HomeModule module) {
    return new HomeModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link HomeModule#provideLoginView()}. */
  public static HomeContract.View proxyProvideLoginView(HomeModule instance) {
    // Skips the null check that get applies, so a null view passes through here.
    return instance.provideLoginView();
  }
}
