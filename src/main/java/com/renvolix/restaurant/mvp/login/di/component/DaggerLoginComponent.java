/*
 * Wires the four login activities to a LoginPresenter built from LoginModule and the Retrofit that
 * AppComponent exposes. A caller gets a Builder from builder(), sets both the module and the app
 * component, then calls build(); initialize creates the providers once. Each inject call builds a
 * fresh presenter and stores it in the activity's mPresenter through BaseActivity_MembersInjector.
 * The model and view providers are wrapped in DoubleCheck, so every presenter from one component
 * shares the same model and view objects.
 */
package com.renvolix.restaurant.mvp.login.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.login.contract.LoginContract;
import com.renvolix.restaurant.mvp.login.di.module.LoginModule;
import com.renvolix.restaurant.mvp.login.di.module.LoginModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.login.di.module.LoginModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.login.presenter.LoginPresenter;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginForgetPwdActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginInputSmsActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginPwdActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginResetPwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerLoginComponent implements LoginComponent {
  // Reads Retrofit from AppComponent each time get() is called; only the model provider built on
  // top of it is cached.
  private Provider<Retrofit> retrofitProvider;

  private Provider<LoginContract.Model> provideLoginModelProvider;

  private Provider<LoginContract.View> provideLoginViewProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.retrofitProvider = new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);

    // DoubleCheck keeps the first model it creates, so Retrofit is requested only when the first
    // presenter is built, and later presenters from this component reuse that model.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginModelFactory.create(builder.loginModule, retrofitProvider));
    // Also kept after first use, so presenters injected into different activities by the same
    // component hold the same view instance.
    this.provideLoginViewProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));
  }

  @Override
  public void inject(LoginInputSmsActivity loginInputSmsActivity) {
    injectLoginInputSmsActivity(loginInputSmsActivity);
  }

  @Override
  public void inject(LoginPwdActivity loginPwdActivity) {
    injectLoginPwdActivity(loginPwdActivity);
  }

  @Override
  public void inject(LoginForgetPwdActivity loginForgetPwdActivity) {
    injectLoginForgetPwdActivity(loginForgetPwdActivity);
  }

  @Override
  public void inject(LoginResetPwdActivity loginResetPwdActivity) {
    injectLoginResetPwdActivity(loginResetPwdActivity);
  }

  // Not cached: each call creates a new LoginPresenter, so two injected activities get separate
  // presenters over the shared model and view.
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  private LoginInputSmsActivity injectLoginInputSmsActivity(LoginInputSmsActivity instance) {
    // Writes into the presenter field declared on the base activity class; the activity must pass
    // through inject before it uses mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private LoginPwdActivity injectLoginPwdActivity(LoginPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private LoginForgetPwdActivity injectLoginForgetPwdActivity(LoginForgetPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private LoginResetPwdActivity injectLoginResetPwdActivity(LoginResetPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming the missing class when a setter was never
     * called; the order of the setter calls does not matter.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // checkNotNull throws a NullPointerException at once on a null argument, so build() only
      // reports dependencies that were never set, not ones set to null.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Adapts AppComponent.retrofit() to a Provider so the model factory can depend on Retrofit like
  // any other binding.
  private static class com_renvolix_restaurant_di_component_AppComponent_retrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_renvolix_restaurant_di_component_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit from AppComponent fails here with a NullPointerException carrying this
      // message, so it never reaches the model.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
