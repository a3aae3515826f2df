/*
 * Adapts OrderDetailModule.provideLoginModel to Dagger's Factory interface: get pulls a Retrofit
 * from the stored provider, hands it to the module, and rejects a null model. create is the
 * constructor the component uses; proxyProvideLoginModel calls the module directly, without the
 * provider or the null check.
 */
package com.renvolix.restaurant.mvp.delivery.di.module;

import com.renvolix.restaurant.mvp.delivery.contract.OrderDetailContract;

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
    // A null return from the module raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.Model> create(
      OrderDetailModule module, Provider<Retrofit> retrofitProvider) {
    return new OrderDetailModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  public static OrderDetailContract.Model proxyProvideLoginModel(
      OrderDetailModule instance, Retrofit retrofit) {
    return instance.provideLoginModel(retrofit);
  }
}
