/*
 * Builds the UseWbComponent that gives PayUseWbActivity and PayTypeActivity a UseWbPresenter. The
 * Builder must be given a UseWbModule and an AppComponent. initialize feeds a Retrofit provider
 * backed by AppComponent into the module's model factory and makes the view provider from the
 * module alone. Both providers are wrapped in DoubleCheck, so the first model and view created are
 * reused for the life of this component. Each inject call creates its own presenter from them and
 * sets it through BaseActivity_MembersInjector.
 */
package com.renvolix.restaurant.mvp.settlement.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.settlement.contract.UseWbContract;
import com.renvolix.restaurant.mvp.settlement.di.module.UseWbModule;
import com.renvolix.restaurant.mvp.settlement.di.module.UseWbModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.settlement.di.module.UseWbModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.settlement.presenter.UseWbPresenter;
import com.renvolix.restaurant.mvp.settlement.ui.activity.PayTypeActivity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.PayUseWbActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerUseWbComponent implements UseWbComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<UseWbContract.Model> provideLoginModelProvider;

  private Provider<UseWbContract.View> provideLoginViewProvider;

  private DaggerUseWbComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PayUseWbActivity payUseWbActivity) {
    injectPayUseWbActivity(payUseWbActivity);
  }

  @Override
  public void inject(PayTypeActivity payTypeActivity) {
    injectPayTypeActivity(payTypeActivity);
  }

  /**
   * Constructs a separate presenter per call, so the two activities receive distinct presenters
   * that both point at the one cached model and view.
   */
  private UseWbPresenter getUseWbPresenter() {
    return new UseWbPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  private void initialize(final Builder builder) {

    // Built first because the model factory below is created with this provider as an argument.
    this.retrofitProvider =
        new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);

    this.provideLoginModelProvider =
        DoubleCheck.provider(
            UseWbModule_ProvideLoginModelFactory.create(
                builder.useWbModule, retrofitProvider));

    this.provideLoginViewProvider =
        DoubleCheck.provider(
            UseWbModule_ProvideLoginViewFactory.create(
                builder.useWbModule));
  }

  private PayUseWbActivity injectPayUseWbActivity(PayUseWbActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUseWbPresenter());
    return instance;
  }

  private PayTypeActivity injectPayTypeActivity(PayTypeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUseWbPresenter());
    return instance;
  }

  public static final class Builder {
    private UseWbModule useWbModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming the class if the module or AppComponent is
     * missing. A null passed to either setter is refused earlier by Preconditions.checkNotNull.
     */
    public UseWbComponent build() {
      if (useWbModule == null) {
        throw new IllegalStateException(UseWbModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerUseWbComponent(this);
    }

    public Builder useWbModule(UseWbModule useWbModule) {
      this.useWbModule = Preconditions.checkNotNull(useWbModule);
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
      // Requests Retrofit from AppComponent on each call and throws a NullPointerException with
      // this message if none is returned.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
