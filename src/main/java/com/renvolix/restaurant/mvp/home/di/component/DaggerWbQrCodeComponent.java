/*
 * Wires the QR code screen's presenter into QrCodeActivity. The Builder takes a WbQrCodeModule and
 * an AppComponent, and initialize builds the Retrofit, model and view providers in dependency
 * order. Each inject call creates a new WbQrCodePresenter from the model and view. The DoubleCheck
 * wrappers make those two objects single instances for the life of one component, shared by every
 * presenter it creates.
 */
package com.renvolix.restaurant.mvp.home.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.home.contract.WbQrCodeContract;
import com.renvolix.restaurant.mvp.home.di.module.WbQrCodeModule;
import com.renvolix.restaurant.mvp.home.di.module.WbQrCodeModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.home.di.module.WbQrCodeModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.home.presenter.WbQrCodePresenter;
import com.renvolix.restaurant.mvp.home.ui.activity.QrCodeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerWbQrCodeComponent implements WbQrCodeComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<WbQrCodeContract.Model> provideLoginModelProvider;

  private Provider<WbQrCodeContract.View> provideLoginViewProvider;

  private DaggerWbQrCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on each call; only the model and view underneath are reused.
   */
  private WbQrCodePresenter getWbQrCodePresenter() {
    return new WbQrCodePresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  private void initialize(final Builder builder) {

    this.retrofitProvider = new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);

    // The model factory depends on retrofitProvider, which must already be assigned above.
    this.provideLoginModelProvider =
        DoubleCheck.provider(WbQrCodeModule_ProvideLoginModelFactory.create(builder.wbQrCodeModule, retrofitProvider));

    this.provideLoginViewProvider =
        DoubleCheck.provider(WbQrCodeModule_ProvideLoginViewFactory.create(builder.wbQrCodeModule));
  }

  @Override
  public void inject(QrCodeActivity activity) {
    injectQrCodeActivity(activity);
  }

  private QrCodeActivity injectQrCodeActivity(QrCodeActivity instance) {
    // The presenter is stored in the activity through BaseActivity's member injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, getWbQrCodePresenter());
    return instance;
  }

  public static final class Builder {
    private WbQrCodeModule wbQrCodeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with an IllegalStateException naming whichever of the module or the AppComponent was
     * never set; the module is checked first.
     */
    public WbQrCodeComponent build() {
      if (wbQrCodeModule == null) {
        throw new IllegalStateException(WbQrCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWbQrCodeComponent(this);
    }

    public Builder wbQrCodeModule(WbQrCodeModule wbQrCodeModule) {
      // Passing null throws immediately instead of leaving the field unset.
      this.wbQrCodeModule = Preconditions.checkNotNull(wbQrCodeModule);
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
      // Retrofit is fetched from the AppComponent on every get, and a null result throws with this
      // message.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
