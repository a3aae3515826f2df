/*
 * Creates the presenter for MallOrderPayCompleteActivity. Builder takes MallPayStateModule and
 * AppComponent, and build throws if either was never set. initialize links a Retrofit provider
 * that reads AppComponent to the module's model factory. It wraps both the model provider and the
 * view provider in DoubleCheck, so each is created once per component. getMallPayStatePresenter
 * builds a new presenter from those cached parts on each inject, which hands it to the
 * BaseActivity members injector.
 */
package com.renvolix.restaurant.mvp.mall.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.mall.contract.MallPayStateContract;
import com.renvolix.restaurant.mvp.mall.di.module.MallPayStateModule;
import com.renvolix.restaurant.mvp.mall.di.module.MallPayStateModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.mall.di.module.MallPayStateModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.mall.presenter.MallPayStatePresenter;
import com.renvolix.restaurant.mvp.mall.ui.activity.activity.MallOrderPayCompleteActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the pay-state presenter from MallPayStateModule and the Retrofit supplied by AppComponent.
 */
@SuppressWarnings("unchecked")
public final class DaggerMallPayStateComponent implements MallPayStateComponent {
  /**
   * Plain provider: each get calls appComponent.retrofit() again; only the model built from it is
   * cached.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<MallPayStateContract.Model> provideLoginModelProvider;

  private Provider<MallPayStateContract.View> provideLoginViewProvider;

  private DaggerMallPayStateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MallPayStatePresenter getMallPayStatePresenter() {
    // Model first, then view, matching the presenter constructor's parameter order; both are the
    // component's cached instances.
    return new MallPayStatePresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  private void initialize(final Builder builder) {

    this.retrofitProvider = new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);

    // The factory receives the provider, not a Retrofit, so AppComponent is not read until the
    // model is first requested.
    this.provideLoginModelProvider =
        DoubleCheck.provider(MallPayStateModule_ProvideLoginModelFactory.create(builder.mallPayStateModule, retrofitProvider));

    // The view comes from the module instance passed to the builder, so it is the object given to
    // that module.
    this.provideLoginViewProvider =
        DoubleCheck.provider(MallPayStateModule_ProvideLoginViewFactory.create(builder.mallPayStateModule));
  }

  @Override
  public void inject(MallOrderPayCompleteActivity activity) {
    injectMallOrderPayCompleteActivity(activity);
  }

  /**
   * Sets mPresenter through the BaseActivity injector, so MallOrderPayCompleteActivity has to extend
   * that base.
   */
  private MallOrderPayCompleteActivity injectMallOrderPayCompleteActivity(MallOrderPayCompleteActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMallPayStatePresenter());
    return instance;
  }

  public static final class Builder {
    private MallPayStateModule mallPayStateModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MallPayStateComponent build() {
      // Both dependencies are required; build stops here rather than producing a component whose
      // providers would fail later.
      if (mallPayStateModule == null) {
        throw new IllegalStateException(MallPayStateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMallPayStateComponent(this);
    }

    public Builder mallPayStateModule(MallPayStateModule mallPayStateModule) {
      // A null argument throws NullPointerException at once, so build never sees a null module set
      // through this method.
      this.mallPayStateModule = Preconditions.checkNotNull(mallPayStateModule);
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
      // Turns a null Retrofit from AppComponent into a NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
