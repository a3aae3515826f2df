/*
 * Factory for the UseWbContract.Model. Each get pulls Retrofit from the stored provider and passes
 * it to UseWbModule.provideLoginModel. create and the constructor only store the module and the
 * provider, and no result is kept between calls.
 */
package com.renvolix.restaurant.mvp.settlement.di.module;

import com.renvolix.restaurant.mvp.settlement.contract.UseWbContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UseWbModule_ProvideLoginModelFactory
        implements Factory<UseWbContract.Model> {
  private final UseWbModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UseWbModule_ProvideLoginModelFactory(
          UseWbModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UseWbContract.Model get() {
    // The provider is resolved first, then the module. A null model throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseWbContract.Model> create(
      UseWbModule module, Provider<Retrofit> retrofitProvider) {
    return new UseWbModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link UseWbModule#provideLoginModel(Retrofit)}. */
  public static UseWbContract.Model proxyProvideLoginModel(
      UseWbModule instance, Retrofit retrofit) {
    // Direct module call with an explicit Retrofit; no null check is applied.
    return instance.provideLoginModel(retrofit);
  }
}
