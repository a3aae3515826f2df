/*
 * Factory that produces the OrderDetailContract.Model by asking the held Retrofit provider for an
 * instance and passing it to OrderDetailModule.provideLoginModel. The constructor and create only
 * store references, so no work happens until get is called. get repeats the provider call and the
 * module call each time and does no caching of its own.
 */
package com.renvolix.restaurant.mvp.settlement.di.module;

import com.renvolix.restaurant.mvp.settlement.contract.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderDetailModule_ProvideLoginModelFactory
        implements Factory<OrderDetailContract.Model> {
  private final OrderDetailModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderDetailModule_ProvideLoginModelFactory(
      OrderDetailModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderDetailContract.Model get() {
    // The provider's get runs before the module method, so its failures surface first. A null
    // result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.Model> create(
      OrderDetailModule module, Provider<Retrofit> retrofitProvider) {
    return new OrderDetailModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link OrderDetailModule#provideLoginModel(Retrofit)}. */
  public static OrderDetailContract.Model proxyProvideLoginModel(
      OrderDetailModule instance, Retrofit retrofit) {
    // Calls the module directly with a caller-supplied Retrofit and skips the null check that get
    // applies.
    return instance.provideLoginModel(retrofit);
  }
}
