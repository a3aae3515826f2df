/*
 * Implements AgreementComponent by setting up providers once at construction and using them each
 * time a WebViewActivity is injected. The Builder collects an AgreementModule and an AppComponent
 * and rejects a missing one in build. initialize feeds a Retrofit lookup on AppComponent into the
 * module's model factory and wraps the model and view factories in DoubleCheck. inject then builds
 * a presenter from those providers and stores it in the activity's mPresenter through
 * BaseActivity_MembersInjector.
 */
package com.renvolix.restaurant.mvp.my.setting.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.setting.contract.AgreementContract;
import com.renvolix.restaurant.mvp.my.setting.di.module.AgreementModule;
import com.renvolix.restaurant.mvp.my.setting.di.module.AgreementModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.setting.di.module.AgreementModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.setting.presenter.AgreementPresenter;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.WebViewActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAgreementComponent implements AgreementComponent {
  private Provider<Retrofit> retrofitProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the model and each later get() on this
   * component returns that same instance.
   */
  private Provider<AgreementContract.Model> provideLoginModelProvider;

  private Provider<AgreementContract.View> provideLoginViewProvider;

  private DaggerAgreementComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new AgreementPresenter on every call, but two injections through one component share
   * one model and one view because both providers cache.
   */
  private AgreementPresenter getAgreementPresenter() {
    return new AgreementPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This provider has no cache of its own: each get() asks AppComponent again.
    this.retrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);

    // The factory receives retrofitProvider rather than a Retrofit, so AppComponent is not asked
    // until the model is first requested.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            AgreementModule_ProvideLoginModelFactory.create(
                builder.agreementModule, retrofitProvider));

    this.provideLoginViewProvider =
        DoubleCheck.provider(
            AgreementModule_ProvideLoginViewFactory.create(builder.agreementModule));
  }

  @Override
  public void inject(WebViewActivity activity) {
    injectWebViewActivity(activity);
  }

  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    // The presenter reaches the activity only through this setter, so the activity must call
    // inject before it reads mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, getAgreementPresenter());
    return instance;
  }

  public static final class Builder {
    private AgreementModule agreementModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * build throws IllegalStateException naming the missing class, and checks the module first.
     * For example, setting only appComponent fails with the AgreementModule name followed by "
     * must be set".
     */
    public AgreementComponent build() {
      if (agreementModule == null) {
        throw new IllegalStateException(AgreementModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAgreementComponent(this);
    }

    public Builder agreementModule(AgreementModule agreementModule) {
      // A null argument throws here, so the null checks in build only catch a setter that was
      // never called.
      this.agreementModule = Preconditions.checkNotNull(agreementModule);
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
      // A null Retrofit from AppComponent fails here with this message instead of reaching the
      // model factory.
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
