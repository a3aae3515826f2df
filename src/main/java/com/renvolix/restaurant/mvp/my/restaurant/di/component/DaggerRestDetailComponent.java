/*
 * Dagger component implementation that supplies RestDetailActivity with a RestDetailPresenter. The
 * Builder must receive both a RestDetailModule and an AppComponent before build. initialize then
 * turns them into providers, and DoubleCheck wraps the model and view providers so each object is
 * created once per component instance. Every inject call builds a new presenter from that shared
 * model and view, then assigns it through BaseActivity_MembersInjector.
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.restaurant.contract.RestDetailContract;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.RestDetailModule;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.RestDetailModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.RestDetailModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.restaurant.presenter.RestDetailPresenter;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.RestDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerRestDetailComponent implements RestDetailComponent {
  /**
   * Fetches Retrofit from the parent AppComponent and is used only as input to the model factory.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<RestDetailContract.Model> provideLoginModelProvider;

  private Provider<RestDetailContract.View> provideLoginViewProvider;

  private DaggerRestDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a fresh presenter on each call; only the model and view it receives are reused,
   * because their providers are memoised.
   */
  private RestDetailPresenter getRestDetailPresenter() {
    return new RestDetailPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  /**
   * retrofitProvider is assigned first because the model factory is created with it; reversing the
   * order would hand that factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            RestDetailModule_ProvideLoginModelFactory.create(
                builder.restDetailModule, retrofitProvider));
    this.provideLoginViewProvider =
        DoubleCheck.provider(
            RestDetailModule_ProvideLoginViewFactory.create(builder.restDetailModule));
  }

  @Override
  public void inject(RestDetailActivity activity) {
    injectRestDetailActivity(activity);
  }

  private RestDetailActivity injectRestDetailActivity(RestDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getRestDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private RestDetailModule restDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if either setter was skipped, so
     * initialize never sees a null module or AppComponent.
     */
    public RestDetailComponent build() {
      if (restDetailModule == null) {
        throw new IllegalStateException(RestDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRestDetailComponent(this);
    }

    public Builder restDetailModule(RestDetailModule restDetailModule) {
      // A null argument is rejected here with NullPointerException, before build is reached.
      this.restDetailModule = Preconditions.checkNotNull(restDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // Queries the AppComponent on every get; a null result becomes a NullPointerException with
      // this message.
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
