/*
 * Adapts SubAccountAuthModule.provideLoginModel to Dagger's Factory. Each get() fetches a Retrofit
 * from the provider, builds a new model through the module and rejects a null result. Reusing a
 * single model depends on the caller wrapping this factory in a caching provider such as
 * DoubleCheck.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountAuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class SubAccountAuthModule_ProvideLoginModelFactory implements Factory<SubAccountAuthContract.Model> {
  private final SubAccountAuthModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SubAccountAuthModule_ProvideLoginModelFactory(
      SubAccountAuthModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubAccountAuthContract.Model get() {
    // Because the @Provides method is not @Nullable, a null model becomes a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubAccountAuthContract.Model> create(
      SubAccountAuthModule module, Provider<Retrofit> retrofitProvider) {
    // Stores the arguments unchecked; a null module or provider fails only when get() is first
    // called.
    return new SubAccountAuthModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link SubAccountAuthModule#provideLoginModel(Retrofit)}. */
  public static SubAccountAuthContract.Model proxyProvideLoginModel(
      SubAccountAuthModule instance, Retrofit retrofit) {
    // Direct call with a ready Retrofit that bypasses the provider and the null check.
    return instance.provideLoginModel(retrofit);
  }
}
