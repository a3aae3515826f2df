/*
 * Adapts SmsLoginModule.provideLoginView to a Factory. Its get() returns the View the module was
 * constructed with, throwing a NullPointerException if that is null, and create() builds the
 * instance that the component caches. proxyProvideLoginView returns the module's view with no
 * check.
 */
package com.renvolix.restaurant.mvp.login.di.module;

import com.renvolix.restaurant.mvp.login.contract.SmsLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsLoginModule_ProvideLoginViewFactory implements Factory<SmsLoginContract.View> {
  private final SmsLoginModule module;

  public SmsLoginModule_ProvideLoginViewFactory(SmsLoginModule module) {
    this.module = module;
  }

  @Override
  public SmsLoginContract.View get() {
    // A module built with a null view fails here, when the first presenter is created, not when
    // the module is constructed.
    return Preconditions.checkNotNull(module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmsLoginContract.View> create(SmsLoginModule module) {
    return new SmsLoginModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link SmsLoginModule#provideLoginView()}. */
  public static SmsLoginContract.View proxyProvideLoginView(SmsLoginModule instance) {
    return instance.provideLoginView();
  }
}
