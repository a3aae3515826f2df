/*
 * Builds the SMS login screen's SmsLoginPresenter from SmsLoginModule and AppComponent's Retrofit,
 * and sets it on LoginSmsActivity through BaseVersionCheckActivity_MembersInjector. Callers obtain
 * a Builder, set both dependencies and call build(), after which initialize creates the providers
 * once. DoubleCheck keeps the model and view after first use, while each inject call makes a new
 * presenter.
 */
package com.renvolix.restaurant.mvp.login.di.component;

import com.renvolix.restaurant.base.BaseVersionCheckActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.login.contract.SmsLoginContract;
import com.renvolix.restaurant.mvp.login.di.module.SmsLoginModule;
import com.renvolix.restaurant.mvp.login.di.module.SmsLoginModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.login.di.module.SmsLoginModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.login.presenter.SmsLoginPresenter;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginSmsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSmsLoginComponent implements SmsLoginComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<SmsLoginContract.Model> provideLoginModelProvider;

  private Provider<SmsLoginContract.View> provideLoginViewProvider;

  private DaggerSmsLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.retrofitProvider = new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);

    // SmsLoginModule.provideLoginModel runs only once, for the first presenter, and builds one
    // SmsLoginModel over that Retrofit; later inject calls on this component share it.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            SmsLoginModule_ProvideLoginModelFactory.create(
                builder.smsLoginModule, retrofitProvider));
    // Kept after first use; it resolves to the View instance passed to the SmsLoginModule
    // constructor.
    this.provideLoginViewProvider =
        DoubleCheck.provider(SmsLoginModule_ProvideLoginViewFactory.create(builder.smsLoginModule));
  }

  @Override
  public void inject(LoginSmsActivity loginSmsActivity) {
    injectLoginSmsActivity(loginSmsActivity);
  }

  // Creates a new presenter on every call; nothing caches it at this level.
  private SmsLoginPresenter getSmsLoginPresenter() {
    return new SmsLoginPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  private LoginSmsActivity injectLoginSmsActivity(LoginSmsActivity instance) {
    // Sets the presenter through the version-check base activity's injector, unlike
    // LoginComponent's activities, which use BaseActivity's.
    BaseVersionCheckActivity_MembersInjector.injectMPresenter(instance, getSmsLoginPresenter());
    return instance;
  }

  public static final class Builder {
    private SmsLoginModule smsLoginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws an IllegalStateException naming the unset class, checking the module before the app
     * component.
     */
    public SmsLoginComponent build() {
      if (smsLoginModule == null) {
        throw new IllegalStateException(SmsLoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSmsLoginComponent(this);
    }

    public Builder smsLoginModule(SmsLoginModule smsLoginModule) {
      // A null argument is rejected here with a NullPointerException rather than later in build().
      this.smsLoginModule = Preconditions.checkNotNull(smsLoginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_renvolix_restaurant_di_component_AppComponent_retrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_renvolix_restaurant_di_component_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // Fails with a NullPointerException if AppComponent returns a null Retrofit.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
