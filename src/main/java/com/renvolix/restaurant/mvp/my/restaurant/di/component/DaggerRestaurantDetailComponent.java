/*
 * Dagger component implementation that gives both RestaurantDetailAbstractActivity and
 * UpdateRestaurantActivity a RestaurantDetailPresenter. The Builder requires a
 * RestaurantDetailModule and an AppComponent. initialize converts them into providers, and
 * DoubleCheck wraps the model and view providers so each object is built once per component
 * instance. Each inject overload builds its own presenter from that shared model and view, then
 * sets it through BaseActivity_MembersInjector.
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.restaurant.contract.RestaurantDetailContract;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.RestaurantDetailModule;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.RestaurantDetailModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.RestaurantDetailModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.restaurant.presenter.RestaurantDetailPresenter;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.RestaurantDetailAbstractActivity;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.UpdateRestaurantActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerRestaurantDetailComponent implements RestaurantDetailComponent {
  /**
   * Source of Retrofit from the parent AppComponent, used only as input to the model factory.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<RestaurantDetailContract.Model> provideLoginModelProvider;

  /**
   * Memoised by DoubleCheck, so if one component instance injects both activity types, both
   * presenters are given the same View object.
   */
  private Provider<RestaurantDetailContract.View> provideLoginViewProvider;

  private DaggerRestaurantDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter on every call, so the two inject paths never share a presenter, only
   * its model and view arguments.
   */
  private RestaurantDetailPresenter getRestaurantDetailPresenter() {
    return new RestaurantDetailPresenter(provideLoginModelProvider.get(),
        provideLoginViewProvider.get());
  }

  /**
   * retrofitProvider must be set before the model factory is created with it; otherwise that
   * factory would receive a null provider.
   */
  private void initialize(final Builder builder) {
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);
    this.provideLoginModelProvider = DoubleCheck.provider(
        RestaurantDetailModule_ProvideLoginModelFactory.create(builder.restaurantDetailModule,
            retrofitProvider));
    this.provideLoginViewProvider = DoubleCheck.provider(
        RestaurantDetailModule_ProvideLoginViewFactory.create(builder.restaurantDetailModule));
  }

  @Override
  public void inject(RestaurantDetailAbstractActivity activity) {
    injectRestaurantDetailAbstractActivity(activity);
  }

  @Override
  public void inject(UpdateRestaurantActivity activity) {
    injectUpdateRestaurantActivity(activity);
  }

  private RestaurantDetailAbstractActivity injectRestaurantDetailAbstractActivity(
      RestaurantDetailAbstractActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getRestaurantDetailPresenter());
    return instance;
  }

  private UpdateRestaurantActivity injectUpdateRestaurantActivity(UpdateRestaurantActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getRestaurantDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private RestaurantDetailModule restaurantDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever dependency was never supplied, checking the
     * module first, so an incomplete builder cannot produce a component.
     */
    public RestaurantDetailComponent build() {
      if (restaurantDetailModule == null) {
        throw new IllegalStateException(RestaurantDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRestaurantDetailComponent(this);
    }

    public Builder restaurantDetailModule(RestaurantDetailModule restaurantDetailModule) {
      // Rejects a null module immediately with NullPointerException rather than at build.
      this.restaurantDetailModule = Preconditions.checkNotNull(restaurantDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // Asks the AppComponent each time get is called and turns a null Retrofit into a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
