/*
 * Wires SuggestActivity to a SuggestPresenter. The Builder takes a SuggestModule and an
 * AppComponent and refuses to build without both. initialize sets up a Retrofit provider on
 * AppComponent, a model provider fed by it, and a view provider, and DoubleCheck caches the model
 * and the view. inject makes a presenter from them and assigns it to the activity's mPresenter.
 */
package com.renvolix.restaurant.mvp.my.setting.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.setting.contract.SuggestContract;
import com.renvolix.restaurant.mvp.my.setting.di.module.SuggestModule;
import com.renvolix.restaurant.mvp.my.setting.di.module.SuggestModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.setting.di.module.SuggestModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.setting.presenter.SuggestPresenter;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SuggestActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSuggestComponent implements SuggestComponent {
  /**
   * No caching here; each get() calls AppComponent.retrofit() again.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * After the first get(), DoubleCheck returns the same model every time.
   */
  private Provider<SuggestContract.Model> provideLoginModelProvider;

  private Provider<SuggestContract.View> provideLoginViewProvider;

  private DaggerSuggestComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter for each call, always built on the same cached model and view.
   */
  private SuggestPresenter getSuggestPresenter() {
    return new SuggestPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.retrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);

    // Uses retrofitProvider, which is assigned just before this so that a non-null provider is
    // passed in.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            SuggestModule_ProvideLoginModelFactory.create(builder.suggestModule, retrofitProvider));

    this.provideLoginViewProvider =
        DoubleCheck.provider(SuggestModule_ProvideLoginViewFactory.create(builder.suggestModule));
  }

  @Override
  public void inject(SuggestActivity activity) {
    injectSuggestActivity(activity);
  }

  private SuggestActivity injectSuggestActivity(SuggestActivity instance) {
    // The activity gets its presenter only here, so inject has to run before mPresenter is used.
    BaseActivity_MembersInjector.injectMPresenter(instance, getSuggestPresenter());
    return instance;
  }

  public static final class Builder {
    private SuggestModule suggestModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming SuggestModule if it is unset, and otherwise names
     * AppComponent if that is unset.
     */
    public SuggestComponent build() {
      if (suggestModule == null) {
        throw new IllegalStateException(SuggestModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSuggestComponent(this);
    }

    public Builder suggestModule(SuggestModule suggestModule) {
      // A null argument fails here with NullPointerException.
      this.suggestModule = Preconditions.checkNotNull(suggestModule);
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
      // Guards against a null Retrofit from AppComponent by throwing with this message.
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
