/*
 * Builds and wires an OrderComponent. A Builder collects an OrderModule and an AppComponent,
 * initialize turns them into providers, and each inject call builds a fresh OrderPresenter and
 * stores it on the target fragment or activity. Retrofit comes from AppComponent, the model is
 * made from the module with that Retrofit, and the view is made from the module alone. The model
 * and view providers are wrapped in DoubleCheck, so within one component instance every presenter
 * shares the same model and view objects.
 */
package com.renvolix.restaurant.mvp.settlement.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.base.BaseLazyFragment_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.settlement.contract.OrderContract;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderModule;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.settlement.presenter.OrderPresenter;
import com.renvolix.restaurant.mvp.settlement.ui.activity.OrderSearchActivity;
import com.renvolix.restaurant.mvp.settlement.ui.fragment.subfragment.TotalOrderFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerOrderComponent implements OrderComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<OrderContract.Model> provideLoginModelProvider;

  private Provider<OrderContract.View> provideLoginViewProvider;

  private DaggerOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TotalOrderFragment totalOrderFragment) {
    injectTotalOrderFragment(totalOrderFragment);
  }

  @Override
  public void inject(OrderSearchActivity orderSearchActivity) {
    injectOrderSearchActivity(orderSearchActivity);
  }

  /**
   * Creates a new presenter on every call, and only the model and view inside it are reused.
   * Injecting both targets therefore yields two presenters that hold the same model and view.
   */
  private OrderPresenter getOrderPresenter() {
    return new OrderPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  private void initialize(final Builder builder) {

    // This is assigned before the model provider because the model factory receives it as an
    // argument.
    this.retrofitProvider =
        new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);

    this.provideLoginModelProvider =
        DoubleCheck.provider(
            OrderModule_ProvideLoginModelFactory.create(
                builder.orderModule, retrofitProvider));

    this.provideLoginViewProvider =
        DoubleCheck.provider(
            OrderModule_ProvideLoginViewFactory.create(
                builder.orderModule));
  }

  private TotalOrderFragment injectTotalOrderFragment(TotalOrderFragment instance) {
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
     * Both the module and AppComponent must be set before building; a missing one fails here with
     * an IllegalStateException naming its class. Passing null to a setter fails earlier, in
     * Preconditions.checkNotNull.
     */
    public OrderComponent build() {
      if (orderModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerOrderComponent(this);
    }

    public Builder orderModule(OrderModule orderModule) {
      this.orderModule = Preconditions.checkNotNull(orderModule);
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
      // Asks AppComponent for Retrofit on each call and throws a NullPointerException with this
      // message if the result is null.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
