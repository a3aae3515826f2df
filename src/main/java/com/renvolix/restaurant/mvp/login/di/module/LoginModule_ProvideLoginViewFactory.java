/*
 * Adapts LoginModule.provideLoginView to a Factory whose get() asks the module for the view and
 * throws a NullPointerException if it returns null; the static proxy method calls the module
 * without that check. The component wraps create()'s result in DoubleCheck, so the module is asked
 * only once per component.
 */
package com.renvolix.restaurant.mvp.login.di.module;

import com.renvolix.restaurant.mvp.login.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_ProvideLoginViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideLoginViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    return Preconditions.checkNotNull(module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link LoginModule#provideLoginView()}. */
  public static LoginContract.View proxyProvideLoginView(LoginModule instance) {
    return instance.provideLoginView();
  }
}
