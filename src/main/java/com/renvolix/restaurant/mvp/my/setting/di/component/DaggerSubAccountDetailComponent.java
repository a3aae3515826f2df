/*
 * Injects SubAccountEditActivity with a SubAccountDetailPresenter. A SubAccountDetailModule and an
 * AppComponent are gathered by the Builder and checked in build. initialize runs once from the
 * private constructor, linking AppComponent's Retrofit to the module's model factory and caching
 * both the model and the view with DoubleCheck. On each inject, a presenter is made from those
 * cached objects and handed to the activity's mPresenter.
 */
package com.renvolix.restaurant.mvp.my.setting.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountDetailContract;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountDetailModule;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountDetailModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountDetailModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.setting.presenter.SubAccountDetailPresenter;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SubAccountEditActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSubAccountDetailComponent implements SubAccountDetailComponent {
  /**
   * Looks Retrofit up through AppComponent on each get(), without storing it.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Caches the model after its first get(), so the Retrofit lookup happens once per component.
   */
  private Provider<SubAccountDetailContract.Model> provideLoginModelProvider;

  private Provider<SubAccountDetailContract.View> provideLoginViewProvider;

  private DaggerSubAccountDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on each call; its model and view are the instances cached in the two
   * providers.
   */
  private SubAccountDetailPresenter getSubAccountDetailPresenter() {
    return new SubAccountDetailPresenter(
        provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.retrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);

    // retrofitProvider must already be set when this runs, because it is passed as an argument;
    // reordering would pass null.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            SubAccountDetailModule_ProvideLoginModelFactory.create(
                builder.subAccountDetailModule, retrofitProvider));

    // The view is produced from the module alone, not from the activity passed to inject.
    this.provideLoginViewProvider =
        DoubleCheck.provider(
            SubAccountDetailModule_ProvideLoginViewFactory.create(builder.subAccountDetailModule));
  }

  @Override
  public void inject(SubAccountEditActivity activity) {
    injectSubAccountEditActivity(activity);
  }

  private SubAccountEditActivity injectSubAccountEditActivity(SubAccountEditActivity instance) {
    // The activity must call inject before it relies on mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, getSubAccountDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private SubAccountDetailModule subAccountDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for a missing module or a missing AppComponent, testing the
     * module first, so with neither set the message names SubAccountDetailModule.
     */
    public SubAccountDetailComponent build() {
      if (subAccountDetailModule == null) {
        throw new IllegalStateException(
            SubAccountDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubAccountDetailComponent(this);
    }

    public Builder subAccountDetailModule(SubAccountDetailModule subAccountDetailModule) {
      // Null is refused here, so build only catches setters that were never called.
      this.subAccountDetailModule = Preconditions.checkNotNull(subAccountDetailModule);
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
      // If AppComponent returns a null Retrofit, this throws a NullPointerException with the given
      // message when the model is first built.
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
