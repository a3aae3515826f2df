/*
 * Adapts SmsLoginModule.provideLoginModel to a Factory. Its get() reads Retrofit from the provider
 * and returns the module's new SmsLoginModel, rejecting null with a NullPointerException. The
 * component wraps it in DoubleCheck, so only one model is built per component.
 * proxyProvideLoginModel calls the module directly without the null check.
 */
package com.renvolix.restaurant.mvp.login.di.module;

import com.renvolix.restaurant.mvp.login.contract.SmsLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsLoginModule_ProvideLoginModelFactory implements Factory<SmsLoginContract.Model> {
  private final SmsLoginModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SmsLoginModule_ProvideLoginModelFactory(SmsLoginModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmsLoginContract.Model get() {
    // Without the component's caching, each get() would build another SmsLoginModel, because the
    // module method constructs a new one on every call.
    return Preconditions.checkNotNull(module.provideLoginModel(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmsLoginContract.Model> create(SmsLoginModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SmsLoginModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link SmsLoginModule#provideLoginModel(Retrofit)}. */
  public static SmsLoginContract.Model proxyProvideLoginModel(SmsLoginModule instance,
      Retrofit retrofit) {
    return instance.provideLoginModel(retrofit);
  }
}
