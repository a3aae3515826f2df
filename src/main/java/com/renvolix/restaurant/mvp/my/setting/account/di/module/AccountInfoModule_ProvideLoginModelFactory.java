/*
 * Adapts AccountInfoModule.provideLoginModel to a Factory. Each get pulls a Retrofit from its
 * provider, passes it to the module and rejects a null result. The component wraps the result of
 * create in DoubleCheck, so get runs once per component.
 */
package com.renvolix.restaurant.mvp.my.setting.account.di.module;

import com.renvolix.restaurant.mvp.my.setting.account.contract.AccountInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class AccountInfoModule_ProvideLoginModelFactory implements Factory<AccountInfoContract.Model> {
  private final AccountInfoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AccountInfoModule_ProvideLoginModelFactory(
      AccountInfoModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountInfoContract.Model get() {
    // Retrofit is fetched anew on each get rather than stored, so this factory holds only the
    // module and the provider.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountInfoContract.Model> create(
      AccountInfoModule module, Provider<Retrofit> retrofitProvider) {
    return new AccountInfoModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link AccountInfoModule#provideLoginModel(Retrofit)}. */
  public static AccountInfoContract.Model proxyProvideLoginModel(
      AccountInfoModule instance, Retrofit retrofit) {
    // Unlike get, this skips the null check and takes a Retrofit directly instead of a provider.
    return instance.provideLoginModel(retrofit);
  }
}
