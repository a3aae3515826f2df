/*
 * Adapts SubAccountDetailModule.provideLoginModel to Dagger's Factory. Each get() takes a Retrofit
 * from the provider, asks the module for a new model and rejects null. A component wanting one
 * shared model must wrap this factory in a caching provider such as DoubleCheck.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class SubAccountDetailModule_ProvideLoginModelFactory implements Factory<SubAccountDetailContract.Model> {
  private final SubAccountDetailModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SubAccountDetailModule_ProvideLoginModelFactory(
      SubAccountDetailModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubAccountDetailContract.Model get() {
    // Because the binding is not declared @Nullable, a null model here fails immediately with a
    // NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubAccountDetailContract.Model> create(
      SubAccountDetailModule module, Provider<Retrofit> retrofitProvider) {
    // Keeps both arguments without validation, so a null module or provider is only noticed on the
    // first get().
    return new SubAccountDetailModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link SubAccountDetailModule#provideLoginModel(Retrofit)}. */
  public static SubAccountDetailContract.Model proxyProvideLoginModel(
      SubAccountDetailModule instance, Retrofit retrofit) {
    // Invokes the module directly with a Retrofit already supplied, skipping the provider lookup
    // and the null check.
    return instance.provideLoginModel(retrofit);
  }
}
