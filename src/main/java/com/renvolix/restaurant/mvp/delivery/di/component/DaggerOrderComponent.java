/*
 * Builds OrderPresenter objects and places them into TotalOrderFragment and OrderSearchActivity. A
 * Builder must be given both an OrderModule and an AppComponent before build. The constructor then
 * runs initialize, which links AppComponent's Retrofit into the model factory and wraps the model
 * and view factories in DoubleCheck. Each inject call creates a fresh presenter, but every
 * presenter from one component shares the same model and view.
 */
package com.renvolix.restaurant.mvp.delivery.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.base.BaseLazyFragment_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.delivery.contract.OrderContract;
import com.renvolix.restaurant.mvp.delivery.di.module.OrderModule;
import com.renvolix.restaurant.mvp.delivery.di.module.OrderModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.delivery.di.module.OrderModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.delivery.presenter.OrderPresenter;
import com.renvolix.restaurant.mvp.delivery.ui.activity.OrderSearchActivity;
import com.renvolix.restaurant.mvp.delivery.ui.fragment.subfragment.TotalOrderFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerOrderComponent implements OrderComponent {
  /**
   * Not cached: each get asks AppComponent again, but it is only read when the model provider
   * first builds its value.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<OrderContract.Model> provideLoginModelProvider;

  private Provider<OrderContract.View> provideLoginViewProvider;

  private DaggerOrderComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once per inject, so a fragment and an activity injected through the same component get
   * separate presenters built from the same cached model and view.
   */
  private OrderPresenter getOrderPresenter() {
    return new OrderPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.retrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);

    // DoubleCheck memoizes the factory, so the first get creates the OrderModel with Retrofit and
    // later gets return that same instance for the life of this component.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            OrderModule_ProvideLoginModelFactory.create(builder.orderModule, retrofitProvider));

    this.provideLoginViewProvider =
        DoubleCheck.provider(OrderModule_ProvideLoginViewFactory.create(builder.orderModule));
  }

  @Override
  public void inject(TotalOrderFragment totalOrderFragment) {
    injectTotalOrderFragment(totalOrderFragment);
  }

  @Override
  public void inject(OrderSearchActivity orderSearchActivity) {
    injectOrderSearchActivity(orderSearchActivity);
  }

  private TotalOrderFragment injectTotalOrderFragment(TotalOrderFragment instance) {
    // Hands the new presenter to the member injector of the lazy-fragment base class.
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, getOrderPresenter());
    return instance;
  }

  private OrderSearchActivity injectOrderSearchActivity(OrderSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOrderPresenter());
    return instance;
  }

  public static final class Builder {
    private OrderModule orderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first; a missing one makes build throw IllegalStateException
     * naming that class.
     */
    public OrderComponent build() {
      if (orderModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderComponent(this);
    }

    public Builder orderModule(OrderModule orderModule) {
      // checkNotNull throws NullPointerException on a null argument, so the field stays null only
      // if this setter was never called.
      this.orderModule = Preconditions.checkNotNull(orderModule);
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
      // Throws NullPointerException with this message if AppComponent returns a null Retrofit.
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
