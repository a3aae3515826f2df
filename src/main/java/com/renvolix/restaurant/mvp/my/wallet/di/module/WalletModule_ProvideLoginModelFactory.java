/*
 * Dagger Factory that produces WalletContract.Model by calling WalletModule.provideLoginModel with
 * a Retrofit taken from retrofitProvider, and it rejects a null result. create builds it for a
 * component, while proxyProvideLoginModel calls the module method directly without the null check.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.module;

import com.renvolix.restaurant.mvp.my.wallet.contract.WalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletModule_ProvideLoginModelFactory implements Factory<WalletContract.Model> {
  private final WalletModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WalletModule_ProvideLoginModelFactory(
      WalletModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletContract.Model get() {
    // The provider is queried on every get, so each call passes whatever Retrofit the graph
    // supplies, and a null model raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletContract.Model> create(
      WalletModule module, Provider<Retrofit> retrofitProvider) {
    return new WalletModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link WalletModule#provideLoginModel(Retrofit)}.
   */
  public static WalletContract.Model proxyProvideLoginModel(
      WalletModule instance, Retrofit retrofit) {
    return instance.provideLoginModel(retrofit);
  }
}
