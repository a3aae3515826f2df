/*
 * Builds OrderDetailPresenter objects for OrderDetailActivity and RejectActivity. build rejects a
 * Builder that lacks either the OrderDetailModule or the AppComponent. The private constructor
 * then calls initialize, which feeds AppComponent's Retrofit to the OrderDetailModel factory and
 * memoizes both the model and view factories with DoubleCheck. Every inject creates a new
 * presenter, yet all presenters from one component share one model and one view.
 */
package com.renvolix.restaurant.mvp.delivery.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.delivery.contract.OrderDetailContract;
import com.renvolix.restaurant.mvp.delivery.di.module.OrderDetailModule;
import com.renvolix.restaurant.mvp.delivery.di.module.OrderDetailModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.delivery.di.module.OrderDetailModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.delivery.presenter.OrderDetailPresenter;
import com.renvolix.restaurant.mvp.delivery.ui.activity.OrderDetailActivity;
import com.renvolix.restaurant.mvp.delivery.ui.activity.RejectActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * Fetches Retrofit from AppComponent on every get; it is reached only through the memoized model
   * provider, so in practice once per component.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<OrderDetailContract.Model> provideLoginModelProvider;

  private Provider<OrderDetailContract.View> provideLoginViewProvider;

  private DaggerOrderDetailComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private OrderDetailPresenter getOrderDetailPresenter() {
    // A new presenter for each injected activity; its model and view come from the cached
    // providers, so both activities see the same instances when one component injects both.
    return new OrderDetailPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.retrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);

    this.provideLoginModelProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideLoginModelFactory.create(
                builder.orderDetailModule, retrofitProvider));

    // The view factory just returns the view stored in the module; DoubleCheck keeps the first
    // result.
    this.provideLoginViewProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideLoginViewFactory.create(builder.orderDetailModule));
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    injectOrderDetailActivity(orderDetailActivity);
  }

  @Override
  public void inject(RejectActivity rejectActivity) {
    injectRejectActivity(rejectActivity);
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    // Stores the presenter through the activity base class's member injector, the same path used
    // for RejectActivity.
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
     * orderDetailModule is checked before appComponent, so if both are missing the exception names
     * the module.
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(
            OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      // A null argument fails here with NullPointerException, not later in build.
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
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
      // Guards against a null Retrofit from AppComponent by throwing NullPointerException with
      // this message.
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
