/*
 * Builds the app-wide component from an AppModule. build() refuses to run without a module, and
 * initialize wires the Retrofit provider to the client provider, so retrofit() uses the same
 * OkHttpClient that okHttpClient() returns. Nothing is created until one of the two is first
 * called.
 */
package com.renvolix.restaurant.di.component;

import android.app.Application;

import com.renvolix.restaurant.di.moudle.AppModule;
import com.renvolix.restaurant.di.moudle.AppModule_ProvideOkHttpClientFactory;
import com.renvolix.restaurant.di.moudle.AppModule_ProvideRetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The app-wide component: one OkHttpClient and one Retrofit for the whole process, both built on
 * first use.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck makes both singletons of this component, matching @Singleton.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule));
    // Retrofit's factory takes the client from the cached provider, so building Retrofit first
    // also creates and caches the client.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, provideOkHttpClientProvider));
  }

  // Application has no @Inject members, so there is nothing to inject.
  @Override
  public void inject(Application application) {}

  @Override
  public Retrofit retrofit() {
    // The first call builds Retrofit and caches it; later calls return that same instance.
    return provideRetrofitProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Fails at build time and not on the first request.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws here at once, so build never sees one.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
