/*
 * Adapts SuggestModule.provideLoginModel to Dagger's Factory. Each get() reads a Retrofit from the
 * provider and has the module build a fresh model, rejecting null. Keeping a single model is up to
 * a caching wrapper such as DoubleCheck.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.mvp.my.setting.contract.SuggestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class SuggestModule_ProvideLoginModelFactory implements Factory<SuggestContract.Model> {
  private final SuggestModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SuggestModule_ProvideLoginModelFactory(
      SuggestModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SuggestContract.Model get() {
    // Because the binding is not @Nullable, a null model fails fast here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SuggestContract.Model> create(
      SuggestModule module, Provider<Retrofit> retrofitProvider) {
    // Holds the arguments without checks, so a null module or provider only fails on get().
    return new SuggestModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link SuggestModule#provideLoginModel(Retrofit)}. */
  public static SuggestContract.Model proxyProvideLoginModel(
      SuggestModule instance, Retrofit retrofit) {
    // Direct module call with a ready Retrofit that skips the provider and the null check.
    return instance.provideLoginModel(retrofit);
  }
}
