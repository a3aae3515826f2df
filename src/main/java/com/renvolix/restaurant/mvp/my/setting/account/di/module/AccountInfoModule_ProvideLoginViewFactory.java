/*
 * Adapts AccountInfoModule.provideLoginView to a Factory with a null check. The component wraps it
 * in DoubleCheck, so the view stored in the module is read once.
 */
package com.renvolix.restaurant.mvp.my.setting.account.di.module;

import com.renvolix.restaurant.mvp.my.setting.account.contract.AccountInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class AccountInfoModule_ProvideLoginViewFactory implements Factory<AccountInfoContract.View> {
  private final AccountInfoModule module;

  public AccountInfoModule_ProvideLoginViewFactory(AccountInfoModule module) {
    this.module = module;
  }

  @Override
  public AccountInfoContract.View get() {
    // A module constructed with a null view is accepted at construction but fails here with a
    // NullPointerException, at the first inject.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountInfoContract.View> create(AccountInfoModule module) {
    return new AccountInfoModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link AccountInfoModule#provideLoginView()}. */
  public static AccountInfoContract.View proxyProvideLoginView(AccountInfoModule instance) {
    return instance.provideLoginView();
  }
}
