/*
 * Connects OrderModule.provideLoginModel to Dagger's Factory type: get obtains Retrofit from the
 * provider given at construction, asks the module for a model and fails on null. create is what
 * DaggerOrderComponent calls; proxyProvideLoginModel reaches the module directly with a
 * caller-supplied Retrofit.
 */
package com.renvolix.restaurant.mvp.delivery.di.module;

import com.renvolix.restaurant.mvp.delivery.contract.OrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderModule_ProvideLoginModelFactory implements Factory<OrderContract.Model> {
  private final OrderModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderModule_ProvideLoginModelFactory(
      OrderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderContract.Model get() {
    // Each call builds a new OrderModel; DoubleCheck in the component is what keeps a single one.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderContract.Model> create(
      OrderModule module, Provider<Retrofit> retrofitProvider) {
    return new OrderModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  public static OrderContract.Model proxyProvideLoginModel(
      OrderModule instance, Retrofit retrofit) {
    return instance.provideLoginModel(retrofit);
  }
}
