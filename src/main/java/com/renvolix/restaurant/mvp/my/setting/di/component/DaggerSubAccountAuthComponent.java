/*
 * Supplies SubAccountAuthSettingActivity with a SubAccountAuthPresenter built from a
 * SubAccountAuthModule and an AppComponent. build succeeds only after both are given. The private
 * constructor then runs initialize once, which creates a Retrofit provider backed by AppComponent,
 * a cached model provider fed by it, and a cached view provider. Each inject call makes a
 * presenter from the cached model and view and assigns it to mPresenter.
 */
package com.renvolix.restaurant.mvp.my.setting.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountAuthContract;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountAuthModule;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountAuthModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountAuthModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.setting.presenter.SubAccountAuthPresenter;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SubAccountAuthSettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSubAccountAuthComponent implements SubAccountAuthComponent {
  /**
   * Has no cache; each get() reaches AppComponent.retrofit() again.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<SubAccountAuthContract.Model> provideLoginModelProvider;

  private Provider<SubAccountAuthContract.View> provideLoginViewProvider;

  private DaggerSubAccountAuthComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A separate presenter for each injection, though all of them share the single model and view
   * held by the DoubleCheck providers.
   */
  private SubAccountAuthPresenter getSubAccountAuthPresenter() {
    return new SubAccountAuthPresenter(
        provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.retrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);

    // retrofitProvider is assigned on the line above because it is passed in here; swapping the
    // two statements would pass null.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            SubAccountAuthModule_ProvideLoginModelFactory.create(
                builder.subAccountAuthModule, retrofitProvider));

    // The view factory takes only the module, so the view comes from SubAccountAuthModule, not
    // from the activity being injected.
    this.provideLoginViewProvider =
        DoubleCheck.provider(
            SubAccountAuthModule_ProvideLoginViewFactory.create(builder.subAccountAuthModule));
  }

  @Override
  public void inject(SubAccountAuthSettingActivity activity) {
    injectSubAccountAuthSettingActivity(activity);
  }

  private SubAccountAuthSettingActivity injectSubAccountAuthSettingActivity(
      SubAccountAuthSettingActivity instance) {
    // Callers must invoke inject before the activity touches mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, getSubAccountAuthPresenter());
    return instance;
  }

  public static final class Builder {
    private SubAccountAuthModule subAccountAuthModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * When both dependencies are missing, the module check runs first, so the message names
     * SubAccountAuthModule.
     */
    public SubAccountAuthComponent build() {
      if (subAccountAuthModule == null) {
        throw new IllegalStateException(
            SubAccountAuthModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubAccountAuthComponent(this);
    }

    public Builder subAccountAuthModule(SubAccountAuthModule subAccountAuthModule) {
      // Rejects null right away, so a null seen later in build can only mean this setter was
      // skipped.
      this.subAccountAuthModule = Preconditions.checkNotNull(subAccountAuthModule);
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
      // Turns a null from AppComponent.retrofit() into a NullPointerException with this message
      // when the model is first built.
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
