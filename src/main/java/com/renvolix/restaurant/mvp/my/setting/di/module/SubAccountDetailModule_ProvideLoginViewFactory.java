/*
 * Adapts SubAccountDetailModule.provideLoginView to Dagger's Factory. get() returns the view the
 * module was constructed with and throws if it is null.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class SubAccountDetailModule_ProvideLoginViewFactory implements Factory<SubAccountDetailContract.View> {
  private final SubAccountDetailModule module;

  public SubAccountDetailModule_ProvideLoginViewFactory(SubAccountDetailModule module) {
    this.module = module;
  }

  @Override
  public SubAccountDetailContract.View get() {
    // A null view stored in the module surfaces here as a NullPointerException on the first get(),
    // not when the module was created.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubAccountDetailContract.View> create(SubAccountDetailModule module) {
    return new SubAccountDetailModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link SubAccountDetailModule#provideLoginView()}. */
  public static SubAccountDetailContract.View proxyProvideLoginView(SubAccountDetailModule instance) {
    // Returns the module's view directly, without the null check that get() performs.
    return instance.provideLoginView();
  }
}
