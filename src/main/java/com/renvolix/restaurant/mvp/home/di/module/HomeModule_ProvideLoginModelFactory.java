/*
 * Adapts HomeModule.provideLoginModel to Dagger's Factory interface. Each get call pulls a
 * Retrofit from the stored provider and passes it to the module. The static proxy calls the same
 * module method with a Retrofit supplied directly.
 */
package com.renvolix.restaurant.mvp.home.di.module;

import com.renvolix.restaurant.mvp.home.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeModule_ProvideLoginModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  /**
   * Read on every get call, so the Retrofit used is whatever this provider yields at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HomeModule_ProvideLoginModelFactory(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeContract.Model get() {
    // A null result throws NullPointerException with the message below, so a null model never
    // reaches the injection site.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.Model> create(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link HomeModule#provideLoginModel(Retrofit)}. */
  public static HomeContract.Model proxyProvideLoginModel(HomeModule instance, Retrofit retrofit) {
    return instance.provideLoginModel(retrofit);
  }
}
