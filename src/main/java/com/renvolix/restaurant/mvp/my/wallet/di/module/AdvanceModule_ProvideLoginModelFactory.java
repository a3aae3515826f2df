/*
 * Dagger Factory that produces AdvanceContract.Model by calling AdvanceModule.provideLoginModel
 * with a Retrofit taken from retrofitProvider, and it rejects a null result. create builds the
 * factory for a component. proxyProvideLoginModel calls the module method directly, with no null
 * check.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.module;

import com.renvolix.restaurant.mvp.my.wallet.contract.AdvanceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AdvanceModule_ProvideLoginModelFactory implements Factory<AdvanceContract.Model> {
  private final AdvanceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AdvanceModule_ProvideLoginModelFactory(
      AdvanceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdvanceContract.Model get() {
    // Retrofit is fetched from its provider on every get, and Preconditions.checkNotNull throws a
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdvanceContract.Model> create(
      AdvanceModule module, Provider<Retrofit> retrofitProvider) {
    return new AdvanceModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link AdvanceModule#provideLoginModel(Retrofit)}.
   */
  public static AdvanceContract.Model proxyProvideLoginModel(
      AdvanceModule instance, Retrofit retrofit) {
    return instance.provideLoginModel(retrofit);
  }
}
