/*
 * Creates MallOrderPayActivity's presenter. Builder collects MallOrderPayModule and AppComponent,
 * and build rejects a missing one. initialize then chains providers so that the model factory
 * takes its Retrofit from AppComponent. The model and view providers are wrapped in DoubleCheck,
 * so each component instance creates them once and reuses them, while every inject call builds a
 * new presenter. inject passes that presenter to the BaseActivity members injector.
 */
package com.renvolix.restaurant.mvp.mall.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.mall.contract.MallOrderPayContract;
import com.renvolix.restaurant.mvp.mall.di.module.MallOrderPayModule;
import com.renvolix.restaurant.mvp.mall.di.module.MallOrderPayModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.mall.di.module.MallOrderPayModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.mall.presenter.MallOrderPayPresenter;
import com.renvolix.restaurant.mvp.mall.ui.activity.activity.MallOrderPayActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the order-pay presenter from MallOrderPayModule and the Retrofit supplied by AppComponent.
 */
@SuppressWarnings("unchecked")
public final class DaggerMallOrderPayComponent implements MallOrderPayComponent {
  /**
   * Not cached itself: every get asks AppComponent again, but the cached model below reads it only
   * once.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<MallOrderPayContract.Model> provideLoginModelProvider;

  private Provider<MallOrderPayContract.View> provideLoginViewProvider;

  private DaggerMallOrderPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MallOrderPayPresenter getMallOrderPayPresenter() {
    // After the first call both get() calls return cached instances, so repeated injects share one
    // model and view but get different presenters.
    return new MallOrderPayPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  private void initialize(final Builder builder) {

    this.retrofitProvider = new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);

    // DoubleCheck makes the first get thread-safe and keeps its result for the life of this
    // component.
    this.provideLoginModelProvider =
        DoubleCheck.provider(MallOrderPayModule_ProvideLoginModelFactory.create(builder.mallOrderPayModule, retrofitProvider));

    this.provideLoginViewProvider =
        DoubleCheck.provider(MallOrderPayModule_ProvideLoginViewFactory.create(builder.mallOrderPayModule));
  }

  @Override
  public void inject(MallOrderPayActivity activity) {
    injectMallOrderPayActivity(activity);
  }

  /**
   * Sets mPresenter through the BaseActivity injector, so MallOrderPayActivity has to extend that
   * base.
   */
  private MallOrderPayActivity injectMallOrderPayActivity(MallOrderPayActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMallOrderPayPresenter());
    return instance;
  }

  public static final class Builder {
    private MallOrderPayModule mallOrderPayModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MallOrderPayComponent build() {
      // Checking here makes a forgotten builder call fail at build time instead of at the first
      // inject.
      if (mallOrderPayModule == null) {
        throw new IllegalStateException(MallOrderPayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMallOrderPayComponent(this);
    }

    public Builder mallOrderPayModule(MallOrderPayModule mallOrderPayModule) {
      // checkNotNull throws NullPointerException immediately for a null module, before build is
      // reached.
      this.mallOrderPayModule = Preconditions.checkNotNull(mallOrderPayModule);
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
      // A null Retrofit from AppComponent fails here with this message instead of reaching the
      // model.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
