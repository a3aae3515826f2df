/*
 * Wires the about screen. A Builder collects a VersionModule and an AppComponent, and build()
 * checks both before constructing the component. initialize() chains a Retrofit provider backed by
 * the AppComponent into cached model and view providers. inject() then builds a VersionPresenter
 * from that model and view and sets it on the activity through the base version-check injector.
 */
package com.renvolix.restaurant.mvp.my.setting.di.component;

import com.renvolix.restaurant.base.BaseVersionCheckActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.setting.contract.VersionContract;
import com.renvolix.restaurant.mvp.my.setting.di.module.VersionModule;
import com.renvolix.restaurant.mvp.my.setting.di.module.VersionModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.setting.di.module.VersionModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.setting.presenter.VersionPresenter;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.AboutActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class DaggerVersionComponent implements VersionComponent {
  /**
   * Defers to AppComponent.retrofit() on every get(). Nothing is cached at this level; only the
   * model built from it is.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model and later calls on this component
   * return that same instance.
   */
  private Provider<VersionContract.Model> provideLoginModelProvider;

  private Provider<VersionContract.View> provideLoginViewProvider;

  private DaggerVersionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter on each call, but the model and view passed in are the cached
   * instances, so repeated injections share them.
   */
  private VersionPresenter getVersionPresenter() {
    return new VersionPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  private void initialize(final Builder builder) {
    // Must run before the model factory is created, because that factory keeps this provider
    // reference and reads it later in get().
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            VersionModule_ProvideLoginModelFactory.create(
                builder.versionModule, retrofitProvider));
    this.provideLoginViewProvider =
        DoubleCheck.provider(VersionModule_ProvideLoginViewFactory.create(builder.versionModule));
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    injectAboutActivity(aboutActivity);
  }

  private AboutActivity injectAboutActivity(AboutActivity instance) {
    // Sets the activity's mPresenter through the base-class injector. On the first inject,
    // building the presenter is what first creates the model and view.
    BaseVersionCheckActivity_MembersInjector.injectMPresenter(instance, getVersionPresenter());
    return instance;
  }

  public static final class Builder {
    private VersionModule versionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing one fails here with an IllegalStateException naming its
     * class, rather than later with a null dereference.
     */
    public VersionComponent build() {
      if (versionModule == null) {
        throw new IllegalStateException(VersionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVersionComponent(this);
    }

    public Builder versionModule(VersionModule versionModule) {
      // Null is rejected at once with a NullPointerException, so build() only sees null when this
      // setter was never called.
      this.versionModule = Preconditions.checkNotNull(versionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's retrofit() method to a Provider so that module factories can depend
   * on it.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit from the AppComponent becomes a NullPointerException with this message,
      // raised when the model is first built.
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
