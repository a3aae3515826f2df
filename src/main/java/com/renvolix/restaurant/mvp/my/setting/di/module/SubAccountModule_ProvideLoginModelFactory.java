/*
 * Adapts SubAccountModule.provideLoginModel to Dagger's Factory. Every get() obtains a Retrofit
 * from the provider and has the module build a new model, then rejects null. Sharing one instance
 * depends on a wrapping provider such as DoubleCheck in the component.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class SubAccountModule_ProvideLoginModelFactory implements Factory<SubAccountContract.Model> {
  private final SubAccountModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SubAccountModule_ProvideLoginModelFactory(
      SubAccountModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubAccountContract.Model get() {
    // Because the binding is not marked @Nullable, a null model fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubAccountContract.Model> create(
      SubAccountModule module, Provider<Retrofit> retrofitProvider) {
    // Stores the arguments unchecked; a null module or provider fails only on the first get().
    return new SubAccountModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link SubAccountModule#provideLoginModel(Retrofit)}. */
  public static SubAccountContract.Model proxyProvideLoginModel(
      SubAccountModule instance, Retrofit retrofit) {
    // Calls the module directly with a ready Retrofit, with no provider lookup and no null check.
    return instance.provideLoginModel(retrofit);
  }
}
