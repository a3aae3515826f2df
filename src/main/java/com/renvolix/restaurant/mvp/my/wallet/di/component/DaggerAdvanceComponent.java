/*
 * Implements AdvanceComponent by wiring a Retrofit source from AppComponent into AdvanceModule's
 * model factory, alongside the module's view factory, then placing a new AdvancePresenter into
 * each advance activity it injects. Callers go through builder(), set both advanceModule and
 * appComponent, and call build(). The constructor runs initialize once, and after that every
 * inject call reads the shared providers. Because the model and view providers are memoized,
 * activities injected by one component instance get distinct presenters that share one model and
 * one view.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.wallet.contract.AdvanceContract;
import com.renvolix.restaurant.mvp.my.wallet.di.module.AdvanceModule;
import com.renvolix.restaurant.mvp.my.wallet.di.module.AdvanceModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.wallet.di.module.AdvanceModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.wallet.presenter.AdvancePresenter;
import com.renvolix.restaurant.mvp.my.wallet.ui.money.AdvanceDetailActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.money.AdvanceListActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.money.AdvanceSearchListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAdvanceComponent implements AdvanceComponent {
  /**
   * Memoized via DoubleCheck, so the model is built on the first get and reused afterwards.
   */
  private Provider<AdvanceContract.Model> provideLoginModelProvider;

  /**
   * Not memoized itself; it is read through the memoized model provider, so in practice
   * AppComponent is asked when the model is first built.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<AdvanceContract.View> provideLoginViewProvider;

  private DaggerAdvanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter on every call; only the model and view inside it are shared.
   */
  private AdvancePresenter getAdvancePresenter() {
    return new AdvancePresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
      // Assigned first because the model factory below captures this provider at creation;
      // swapping the order would hand the factory null.
      this.retrofitProvider = new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);
    this.provideLoginModelProvider = DoubleCheck.provider(AdvanceModule_ProvideLoginModelFactory.create(builder.advanceModule, retrofitProvider));
      this.provideLoginViewProvider = DoubleCheck.provider(AdvanceModule_ProvideLoginViewFactory.create(builder.advanceModule));
  }

  @Override
  public void inject(AdvanceListActivity activityResult) {
    injectAdvanceListActivity(activityResult);
  }

  @Override
  public void inject(AdvanceDetailActivity activityResult) {
    injectAdvanceDetailActivity(activityResult);
  }

  @Override
  public void inject(AdvanceSearchListActivity activityResult) {
    injectAdvanceSearchListActivity(activityResult);
  }

  private AdvanceListActivity injectAdvanceListActivity(AdvanceListActivity instance) {
    // Sets the activity's mPresenter field through the base-activity injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, getAdvancePresenter());;
    return instance;
  }

  private AdvanceDetailActivity injectAdvanceDetailActivity(AdvanceDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAdvancePresenter());;
    return instance;
  }

  private AdvanceSearchListActivity injectAdvanceSearchListActivity(AdvanceSearchListActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, getAdvancePresenter());;
      return instance;
  }


  private static class com_renvolix_restaurant_di_component_AppComponent_retrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_renvolix_restaurant_di_component_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // Fails with NullPointerException if AppComponent hands back no Retrofit, instead of passing
      // null into the model.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AdvanceModule advanceModule;

    private Builder() {
    }

    /**
     * advanceModule is checked first, so when both are missing the message names AdvanceModule.
     */
    public AdvanceComponent build() {
      if (advanceModule == null) {
        throw new IllegalStateException(AdvanceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdvanceComponent(this);
    }

    public Builder advanceModule(AdvanceModule advanceModule) {
      // Null is rejected here, so build's own checks only catch a setter that was never called.
      this.advanceModule = Preconditions.checkNotNull(advanceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
