/*
 * Adapts AgreementModule.provideLoginView to Dagger's Factory. get() returns the view the module
 * was constructed with and rejects null.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.mvp.my.setting.contract.AgreementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class AgreementModule_ProvideLoginViewFactory implements Factory<AgreementContract.View> {
  private final AgreementModule module;

  public AgreementModule_ProvideLoginViewFactory(AgreementModule module) {
    this.module = module;
  }

  @Override
  public AgreementContract.View get() {
    // If the module was built with a null view, this throws a NullPointerException on the first
    // get(), not when the module was constructed.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AgreementContract.View> create(AgreementModule module) {
    return new AgreementModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link AgreementModule#provideLoginView()}. */
  public static AgreementContract.View proxyProvideLoginView(AgreementModule instance) {
    // Skips the null check and returns whatever view the module holds.
    return instance.provideLoginView();
  }
}
