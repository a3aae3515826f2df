/*
 * Provides SubAccountManagerActivity with a SubAccountPresenter. The Builder gathers a
 * SubAccountModule and an AppComponent, and initialize turns them into three providers: Retrofit
 * from AppComponent, then a model and a view, each cached by DoubleCheck. inject joins the cached
 * model and view into a new presenter and sets it on the activity through
 * BaseActivity_MembersInjector.
 */
package com.renvolix.restaurant.mvp.my.setting.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountContract;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountModule;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.setting.presenter.SubAccountPresenter;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SubAccountManagerActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSubAccountComponent implements SubAccountComponent {
  /**
   * Read only by the model factory, so it is asked for Retrofit once, when the cached model is
   * first built.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<SubAccountContract.Model> provideLoginModelProvider;

  private Provider<SubAccountContract.View> provideLoginViewProvider;

  private DaggerSubAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both get() calls return the same objects on every call after the first, so each presenter from
   * this component uses one shared model and view.
   */
  private SubAccountPresenter getSubAccountPresenter() {
    return new SubAccountPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.retrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);

    // Depends on retrofitProvider being assigned first, since it is passed here as an argument.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            SubAccountModule_ProvideLoginModelFactory.create(
                builder.subAccountModule, retrofitProvider));

    this.provideLoginViewProvider =
        DoubleCheck.provider(
            SubAccountModule_ProvideLoginViewFactory.create(builder.subAccountModule));
  }

  @Override
  public void inject(SubAccountManagerActivity activity) {
    injectSubAccountManagerActivity(activity);
  }

  private SubAccountManagerActivity injectSubAccountManagerActivity(
      SubAccountManagerActivity instance) {
    // Without this call the activity's mPresenter is never set by this component.
    BaseActivity_MembersInjector.injectMPresenter(instance, getSubAccountPresenter());
    return instance;
  }

  public static final class Builder {
    private SubAccountModule subAccountModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Returns a component only when both setters have run; otherwise it throws
     * IllegalStateException, checking SubAccountModule before AppComponent.
     */
    public SubAccountComponent build() {
      if (subAccountModule == null) {
        throw new IllegalStateException(SubAccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubAccountComponent(this);
    }

    public Builder subAccountModule(SubAccountModule subAccountModule) {
      // A null module throws NullPointerException here rather than being stored.
      this.subAccountModule = Preconditions.checkNotNull(subAccountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    AppComponentRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // Fails with a NullPointerException and this message if AppComponent returns no Retrofit, so
      // the model factory never sees null.
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
