/*
 * Implements WbDetailComponent: AppComponent's Retrofit feeds WbDetailModule's model factory, and
 * the model and the module's view are each memoized once per component. Every inject call puts a
 * newly built WbDetailPresenter into one of three Wb activities. The order of use is builder(),
 * then wbDetailModule and appComponent in either order, then build(), which rejects a missing
 * module before the constructor calls initialize. Presenters given to different activities by the
 * same component therefore share one model and one view instance.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.wallet.contract.WbDetailContract;
import com.renvolix.restaurant.mvp.my.wallet.di.module.WbDetailModule;
import com.renvolix.restaurant.mvp.my.wallet.di.module.WbDetailModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.wallet.di.module.WbDetailModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.wallet.presenter.WbDetailPresenter;
import com.renvolix.restaurant.mvp.my.wallet.ui.wb.WbAdvanceDetailActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.wb.WbDetailListActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.wb.WbDetailSearchListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerWbDetailComponent implements WbDetailComponent {
  /**
   * Memoized, so repeated presenter construction never rebuilds the model.
   */
  private Provider<WbDetailContract.Model> provideLoginModelProvider;

  /**
   * Each get calls appComponent.retrofit() anew; reuse comes only from the memoized model that
   * consumes it.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<WbDetailContract.View> provideLoginViewProvider;

  private DaggerWbDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once per inject, so two injected activities get two separate presenters.
   */
  private WbDetailPresenter getWbDetailPresenter() {
    return new WbDetailPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Created before the model provider because that factory takes this provider as an argument
    // and would otherwise receive null.
    this.retrofitProvider =
        new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            WbDetailModule_ProvideLoginModelFactory.create(builder.wbDetailModule, retrofitProvider));
    this.provideLoginViewProvider =
        DoubleCheck.provider(WbDetailModule_ProvideLoginViewFactory.create(builder.wbDetailModule));
  }

  /**
   * Each public inject delegates to a private helper that returns the instance, though the
   * returned value is not used.
   */
  @Override
  public void inject(WbDetailListActivity activity) {
    injectWbDetailListActivity(activity);
  }


  @Override
  public void inject(WbDetailSearchListActivity activity) {
    injectWbDetailSearchListActivity(activity);
  }

  @Override
  public void inject(WbAdvanceDetailActivity activity) {
    injectWbAdvanceDetailActivity(activity);
  }

  private WbDetailListActivity injectWbDetailListActivity(WbDetailListActivity instance) {
    // Fills the activity's mPresenter through the base-activity injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, getWbDetailPresenter());
    ;
    return instance;
  }

  private WbDetailSearchListActivity injectWbDetailSearchListActivity(WbDetailSearchListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getWbDetailPresenter());
    ;
    return instance;
  }

  private WbAdvanceDetailActivity injectWbAdvanceDetailActivity(WbAdvanceDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getWbDetailPresenter());
    ;
    return instance;
  }


  private static class com_renvolix_restaurant_di_component_AppComponent_retrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_renvolix_restaurant_di_component_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit fails here with NullPointerException rather than reaching the model
      // factory.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private WbDetailModule wbDetailModule;

    private Builder() {
    }

    /**
     * wbDetailModule is checked before appComponent, so with both unset the exception names
     * WbDetailModule.
     */
    public WbDetailComponent build() {
      if (wbDetailModule == null) {
        throw new IllegalStateException(WbDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWbDetailComponent(this);
    }

    public Builder wbDetailModule(WbDetailModule walletModule) {
      // Rejects null immediately, so build's checks only catch a module that was never set.
      this.wbDetailModule = Preconditions.checkNotNull(walletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
