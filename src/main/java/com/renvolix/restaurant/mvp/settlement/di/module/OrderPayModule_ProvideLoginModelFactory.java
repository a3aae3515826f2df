/*
 * Factory for the OrderPayContract.Model. It asks the stored Retrofit provider for an instance on
 * each get and passes it to OrderPayModule.provideLoginModel. The constructor and create only keep
 * references, and the factory caches nothing itself.
 */
package com.renvolix.restaurant.mvp.settlement.di.module;

import com.renvolix.restaurant.mvp.settlement.contract.OrderPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderPayModule_ProvideLoginModelFactory
        implements Factory<OrderPayContract.Model> {
  private final OrderPayModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderPayModule_ProvideLoginModelFactory(
          OrderPayModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderPayContract.Model get() {
    // The provider is resolved before the module is called. If the module returns null,
    // NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderPayContract.Model> create(
      OrderPayModule module, Provider<Retrofit> retrofitProvider) {
    return new OrderPayModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link OrderPayModule#provideLoginModel(Retrofit)}. */
  public static OrderPayContract.Model proxyProvideLoginModel(
      OrderPayModule instance, Retrofit retrofit) {
    // Calls the module directly with the given Retrofit and skips the null check.
    return instance.provideLoginModel(retrofit);
  }
}
