/*
 * Wires the home screen's presenter into HomeFragment and HomeActivity. The Builder collects a
 * HomeModule and an AppComponent, and initialize turns them into providers. Each inject call then
 * builds a fresh HomePresenter from the model and view that those providers hold. Because both
 * providers are wrapped in DoubleCheck, every presenter created by one component instance shares
 * the same model and view objects.
 */
package com.renvolix.restaurant.mvp.home.di.component;

import com.renvolix.restaurant.base.BaseLazyFragment_MembersInjector;
import com.renvolix.restaurant.base.BaseVersionCheckActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.home.contract.HomeContract;
import com.renvolix.restaurant.mvp.home.di.module.HomeModule;
import com.renvolix.restaurant.mvp.home.di.module.HomeModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.home.di.module.HomeModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.home.presenter.HomePresenter;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.home.ui.fragment.HomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<HomeContract.Model> provideLoginModelProvider;

  private Provider<HomeContract.View> provideLoginViewProvider;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once per injection, so the fragment and the activity each get their own presenter.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  /**
   * retrofitProvider is assigned first because the model factory takes it as an input.
   */
  private void initialize(final Builder builder) {

    // Retrofit is taken from the AppComponent on each get, with no caching of its own.
    this.retrofitProvider = new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);

    this.provideLoginModelProvider =
        DoubleCheck.provider(HomeModule_ProvideLoginModelFactory.create(builder.homeModule, retrofitProvider));

    this.provideLoginViewProvider =
        DoubleCheck.provider(HomeModule_ProvideLoginViewFactory.create(builder.homeModule));
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // The fragment's presenter field is set through its BaseLazyFragment injector, while the
    // activity below uses the BaseVersionCheckActivity one.
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseVersionCheckActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs must have been supplied; a missing one raises an IllegalStateException naming
     * its class.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null argument is rejected here at once rather than at build time.
      this.homeModule = Preconditions.checkNotNull(homeModule);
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
      // A null Retrofit from the AppComponent is turned into an exception carrying this message.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
