/*
 * Implements WalletComponent with one target. It wraps AppComponent's Retrofit in a provider,
 * feeds it to WalletModule's model factory, memoizes that model and the module's view, and injects
 * a new WalletPresenter into WalletDetailActivity. Instances come only from builder(), which
 * requires walletModule and appComponent before build() will run initialize.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.wallet.contract.WalletContract;
import com.renvolix.restaurant.mvp.my.wallet.di.module.WalletModule;
import com.renvolix.restaurant.mvp.my.wallet.di.module.WalletModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.wallet.di.module.WalletModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.wallet.presenter.WalletPresenter;
import com.renvolix.restaurant.mvp.my.wallet.ui.WalletDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerWalletComponent implements WalletComponent {
  /**
   * DoubleCheck makes this return the same model on every get for the life of the component.
   */
  private Provider<WalletContract.Model> provideLoginModelProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<WalletContract.View> provideLoginViewProvider;

  private DaggerWalletComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter per inject call, built from the memoized model and view.
   */
  private WalletPresenter getWalletPresenter() {
    return new WalletPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must be set before the model factory is created, since that factory keeps a reference to
    // this provider.
    this.retrofitProvider =
        new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            WalletModule_ProvideLoginModelFactory.create(builder.walletModule, retrofitProvider));
    // Depends only on the module, not on Retrofit.
    this.provideLoginViewProvider =
        DoubleCheck.provider(WalletModule_ProvideLoginViewFactory.create(builder.walletModule));
  }

  @Override
  public void inject(WalletDetailActivity activity) {
    injectWalletDetailActivity(activity);
  }

  private WalletDetailActivity injectWalletDetailActivity(WalletDetailActivity instance) {
    // Writes the presenter into the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, getWalletPresenter());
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
      // Turns a null Retrofit from AppComponent into an immediate NullPointerException with this
      // message.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private WalletModule walletModule;

    private Builder() {
    }

    public WalletComponent build() {
      // A missing module raises IllegalStateException naming the unset class; walletModule is
      // checked before appComponent.
      if (walletModule == null) {
        throw new IllegalStateException(WalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletComponent(this);
    }

    public Builder walletModule(WalletModule walletModule) {
      // Passing null throws at once rather than at build.
      this.walletModule = Preconditions.checkNotNull(walletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
