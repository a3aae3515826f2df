/*
 * Assembles MyFragment's presenter. Builder takes MyModule and AppComponent, and build fails if
 * either is missing. initialize links a Retrofit provider that reads AppComponent to the module's
 * model factory. DoubleCheck caches the model and the view once per component, while
 * getMyPresenter creates a new presenter on each inject call.
 */
package com.renvolix.restaurant.mvp.my.di.component;

import com.renvolix.restaurant.base.BaseLazyFragment_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.contract.MyContract;
import com.renvolix.restaurant.mvp.my.di.module.MyModule;
import com.renvolix.restaurant.mvp.my.di.module.MyModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.di.module.MyModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.presenter.MyPresenter;
import com.renvolix.restaurant.mvp.my.ui.fragment.MyFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the "My" tab presenter from MyModule and the app-wide Retrofit taken from AppComponent.
 */
@SuppressWarnings("unchecked")
public final class DaggerMyComponent implements MyComponent {
  /**
   * Plain provider: each get calls appComponent.retrofit() again; the cached model reads it just
   * once.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<MyContract.Model> provideLoginModelProvider;

  private Provider<MyContract.View> provideLoginViewProvider;

  private DaggerMyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MyPresenter getMyPresenter() {
    // The cached model and view go in, in constructor order; only the presenter is new on each
    // call.
    return new MyPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  private void initialize(final Builder builder) {

    this.retrofitProvider = new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);

    // Receives the provider instead of a Retrofit instance, so AppComponent is read only when the
    // model is first needed.
    this.provideLoginModelProvider =
        DoubleCheck.provider(MyModule_ProvideLoginModelFactory.create(builder.myModule, retrofitProvider));

    this.provideLoginViewProvider =
        DoubleCheck.provider(MyModule_ProvideLoginViewFactory.create(builder.myModule));
  }

  @Override
  public void inject(MyFragment myFragment) {
    injectMyFragment(myFragment);
  }

  private MyFragment injectMyFragment(MyFragment instance) {
    // The presenter goes into the base fragment's field, not a field declared in MyFragment.
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, getMyPresenter());
    return instance;
  }

  public static final class Builder {
    private MyModule myModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MyComponent build() {
      // Required dependencies are checked together at build time, so a missing setter call fails
      // before any inject.
      if (myModule == null) {
        throw new IllegalStateException(MyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyComponent(this);
    }

    public Builder myModule(MyModule myModule) {
      // Rejects null at once with NullPointerException rather than deferring the failure to build.
      this.myModule = Preconditions.checkNotNull(myModule);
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
      // Turns a null Retrofit from AppComponent into a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
