/*
 * Adapts LoginModule.provideLoginModel to Dagger's Factory interface. Its get() pulls Retrofit
 * from the provider and asks the module for a model, rejecting null. The component uses create()
 * and wraps the result in DoubleCheck, so get() runs once per component. proxyProvideLoginModel
 * calls the module directly with no null check.
 */
package com.renvolix.restaurant.mvp.login.di.module;

import com.renvolix.restaurant.mvp.login.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
  private final LoginModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginModule_ProvideLoginModelFactory(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginContract.Model get() {
    // Retrofit is fetched on each get(), so without the outer caching every call would ask
    // AppComponent again.
    return Preconditions.checkNotNull(module.provideLoginModel(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.Model> create(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, retrofitProvider);
  }

  /** Proxies {@link LoginModule#provideLoginModel(Retrofit)}. */
  public static LoginContract.Model proxyProvideLoginModel(LoginModule instance,
      Retrofit retrofit) {
    return instance.provideLoginModel(retrofit);
  }
}
