/*
 * Dagger Factory that produces WbDetailContract.Model by calling WbDetailModule.provideLoginModel
 * with a Retrofit taken from retrofitProvider, and it rejects a null result. create builds the
 * factory for a component. proxyProvideLoginModel calls the module method directly, with no null
 * check.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.module;

import com.renvolix.restaurant.mvp.my.wallet.contract.WbDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WbDetailModule_ProvideLoginModelFactory implements Factory<WbDetailContract.Model> {
  private final WbDetailModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WbDetailModule_ProvideLoginModelFactory(
      WbDetailModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WbDetailContract.Model get() {
    // Retrofit is fetched from its provider on every get, and Preconditions.checkNotNull throws a
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WbDetailContract.Model> create(
      WbDetailModule module, Provider<Retrofit> retrofitProvider) {
    return new WbDetailModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link WbDetailModule#provideLoginModel(Retrofit)}.
   */
  public static WbDetailContract.Model proxyProvideLoginModel(
      WbDetailModule instance, Retrofit retrofit) {
    return instance.provideLoginModel(retrofit);
  }
}
