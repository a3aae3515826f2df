/*
 * Adapts AgreementModule.provideLoginModel to Dagger's Factory interface. Each get() pulls a
 * Retrofit from the supplied provider and asks the module for a fresh model. Any caching is left
 * to whatever wraps this factory, such as a DoubleCheck in a component.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.mvp.my.setting.contract.AgreementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class AgreementModule_ProvideLoginModelFactory implements Factory<AgreementContract.Model> {
  private final AgreementModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AgreementModule_ProvideLoginModelFactory(
      AgreementModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AgreementContract.Model get() {
    // Because the binding is not marked @Nullable, a null model fails fast here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLoginModel(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AgreementContract.Model> create(
      AgreementModule module, Provider<Retrofit> retrofitProvider) {
    // Holds both arguments without checking them; a null module or provider only fails on the
    // first get().
    return new AgreementModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link AgreementModule#provideLoginModel(Retrofit)}. */
  public static AgreementContract.Model proxyProvideLoginModel(
      AgreementModule instance, Retrofit retrofit) {
    // Calls the module directly with a Retrofit already in hand, with no provider lookup and no
    // null check on the result.
    return instance.provideLoginModel(retrofit);
  }
}
