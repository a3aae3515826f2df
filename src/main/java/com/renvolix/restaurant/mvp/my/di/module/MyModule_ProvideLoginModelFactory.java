/*
 * Dagger factory that produces MyContract.Model by taking a Retrofit from its provider and passing
 * it to MyModule.provideLoginModel. create wraps a module and a provider in a new factory.
 * proxyProvideLoginModel calls the module directly and skips the null check.
 */
package com.renvolix.restaurant.mvp.my.di.module;

import com.renvolix.restaurant.mvp.my.contract.MyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyModule_ProvideLoginModelFactory implements Factory<MyContract.Model> {
  private final MyModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MyModule_ProvideLoginModelFactory(
      MyModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyContract.Model get() {
    // Each get pulls a Retrofit from the provider and calls the module again. A null result throws
    // NullPointerException with the message given here.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyContract.Model> create(
      MyModule module, Provider<Retrofit> retrofitProvider) {
    return new MyModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link MyModule#provideLoginModel(Retrofit)}. */
  public static MyContract.Model proxyProvideLoginModel(MyModule instance, Retrofit retrofit) {
    return instance.provideLoginModel(retrofit);
  }
}
