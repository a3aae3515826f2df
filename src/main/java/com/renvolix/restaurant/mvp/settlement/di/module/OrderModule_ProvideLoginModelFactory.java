/*
 * Factory for the OrderContract.Model. Each get resolves Retrofit from the stored provider and
 * hands it to OrderModule.provideLoginModel. create and the constructor only store the module and
 * provider, so nothing is resolved until get runs. The factory keeps no result between calls.
 */
package com.renvolix.restaurant.mvp.settlement.di.module;

import com.renvolix.restaurant.mvp.settlement.contract.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderModule_ProvideLoginModelFactory
        implements Factory<OrderContract.Model> {
  private final OrderModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderModule_ProvideLoginModelFactory(
          OrderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderContract.Model get() {
    // Evaluation order is the provider first, then the module. A null model raises
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderContract.Model> create(
      OrderModule module, Provider<Retrofit> retrofitProvider) {
    return new OrderModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link OrderModule#provideLoginModel(Retrofit)}. */
  public static OrderContract.Model proxyProvideLoginModel(
      OrderModule instance, Retrofit retrofit) {
    // Direct call with an explicit Retrofit; no null check is applied here.
    return instance.provideLoginModel(retrofit);
  }
}
