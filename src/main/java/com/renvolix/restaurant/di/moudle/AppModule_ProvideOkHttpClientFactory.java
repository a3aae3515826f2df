package com.renvolix.restaurant.di.moudle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Factory for the OkHttpClient; it builds a new client on every get, so only the component's
 * DoubleCheck wrapper makes it a single instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvideOkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // A null client from the module fails here with this message.
    return Preconditions.checkNotNull(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(AppModule module) {
    return new AppModule_ProvideOkHttpClientFactory(module);
  }

  /** Proxies {@link AppModule#provideOkHttpClient()}. */
  public static OkHttpClient proxyProvideOkHttpClient(AppModule instance) {
    // A direct call skips the null check and the component's single instance, so it can yield a
    // separate client.
    return instance.provideOkHttpClient();
  }
}
