/*
 * Exposes WbQrCodeModule.provideLoginModel to Dagger as a Factory. Each get call fetches a
 * Retrofit from the stored provider and asks the module for a WbQrCodeModel. The create method
 * builds the factory, and the static proxy invokes the module method directly without a factory
 * instance.
 */
package com.renvolix.restaurant.mvp.home.di.module;

import com.renvolix.restaurant.mvp.home.contract.WbQrCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WbQrCodeModule_ProvideLoginModelFactory implements Factory<WbQrCodeContract.Model> {
  private final WbQrCodeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WbQrCodeModule_ProvideLoginModelFactory(
      WbQrCodeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WbQrCodeContract.Model get() {
    // Rejects a null model with NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WbQrCodeContract.Model> create(
      WbQrCodeModule module, Provider<Retrofit> retrofitProvider) {
    return new WbQrCodeModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link WbQrCodeModule#provideLoginModel(Retrofit)}. */
  public static WbQrCodeContract.Model proxyProvideLoginModel(
      WbQrCodeModule instance, Retrofit retrofit) {
    // Unlike get, no null check is applied to the returned model.
    return instance.provideLoginModel(retrofit);
  }
}
