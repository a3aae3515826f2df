/*
 * Builds the OrderPayComponent, whose only injection target is PaySuccessActivity. The Builder
 * takes an OrderPayModule and an AppComponent. initialize links a Retrofit provider backed by
 * AppComponent into the module's model factory and makes the view provider from the module alone,
 * wrapping both in DoubleCheck so that each is created at most once per component. Injection
 * builds an OrderPayPresenter from these and sets it through BaseActivity_MembersInjector.
 */
package com.renvolix.restaurant.mvp.settlement.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.settlement.contract.OrderPayContract;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderPayModule;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderPayModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderPayModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.settlement.presenter.OrderPayPresenter;
import com.renvolix.restaurant.mvp.settlement.ui.activity.PaySuccessActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerOrderPayComponent implements OrderPayComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<OrderPayContract.Model> provideLoginModelProvider;

  private Provider<OrderPayContract.View> provideLoginViewProvider;

  private DaggerOrderPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PaySuccessActivity paySuccessActivity) {
    injectPaySuccessActivity(paySuccessActivity);
  }

  /**
   * Makes a fresh presenter on each call, while the model and view passed to it come from the
   * memoized providers.
   */
  private OrderPayPresenter getOrderPayPresenter() {
    return new OrderPayPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  private void initialize(final Builder builder) {

    // Set up ahead of the model provider because the model factory is created with it.
    this.retrofitProvider =
        new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);

    this.provideLoginModelProvider =
        DoubleCheck.provider(
            OrderPayModule_ProvideLoginModelFactory.create(
                builder.orderPayModule, retrofitProvider));

    this.provideLoginViewProvider =
        DoubleCheck.provider(
            OrderPayModule_ProvideLoginViewFactory.create(
                builder.orderPayModule));
  }

  private PaySuccessActivity injectPaySuccessActivity(PaySuccessActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOrderPayPresenter());
    return instance;
  }

  public static final class Builder {
    private OrderPayModule orderPayModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws an IllegalStateException naming the module or AppComponent class if either was never
     * supplied. Each setter already rejects null through Preconditions.checkNotNull.
     */
    public OrderPayComponent build() {
      if (orderPayModule == null) {
        throw new IllegalStateException(OrderPayModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerOrderPayComponent(this);
    }

    public Builder orderPayModule(OrderPayModule orderPayModule) {
      this.orderPayModule = Preconditions.checkNotNull(orderPayModule);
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
      // Retrieves Retrofit from AppComponent each time and throws a NullPointerException with this
      // message when it is null.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
