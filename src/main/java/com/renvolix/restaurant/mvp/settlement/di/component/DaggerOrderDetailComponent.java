/*
 * Builds the OrderDetailComponent that supplies OrderDetailActivity and RejectActivity with an
 * OrderDetailPresenter. The Builder must receive an OrderDetailModule and an AppComponent.
 * initialize then chains a Retrofit provider backed by AppComponent into the module's model
 * factory, and makes the view provider from the module alone. Both of those providers are wrapped
 * in DoubleCheck, so each model and view is created once per component instance. Each inject call
 * builds its own presenter from them and sets it through BaseActivity_MembersInjector.
 */
package com.renvolix.restaurant.mvp.settlement.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.settlement.contract.OrderDetailContract;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderDetailModule;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderDetailModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderDetailModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.settlement.presenter.OrderDetailPresenter;
import com.renvolix.restaurant.mvp.settlement.ui.activity.OrderDetailActivity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.RejectActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<OrderDetailContract.Model> provideLoginModelProvider;

  private Provider<OrderDetailContract.View> provideLoginViewProvider;

  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    injectOrderDetailActivity(orderDetailActivity);
  }

  @Override
  public void inject(RejectActivity rejectActivity) {
    injectRejectActivity(rejectActivity);
  }

  /**
   * Returns a new presenter each time, so the two activities never share a presenter object. They
   * do share the single memoized model and view held by this component.
   */
  private OrderDetailPresenter getOrderDetailPresenter() {
    return new OrderDetailPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  private void initialize(final Builder builder) {

    // This must exist before the model provider is built, since that factory is handed this
    // provider.
    this.retrofitProvider =
        new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);

    this.provideLoginModelProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideLoginModelFactory.create(
                builder.orderDetailModule, retrofitProvider));

    this.provideLoginViewProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideLoginViewFactory.create(
                builder.orderDetailModule));
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOrderDetailPresenter());
    return instance;
  }

  private RejectActivity injectRejectActivity(RejectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOrderDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects a build if either dependency was never set, throwing an IllegalStateException that
     * names the missing class. Null arguments are already refused by the setters through
     * Preconditions.checkNotNull.
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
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
      // Fetches Retrofit from AppComponent on each call and turns a null result into a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
