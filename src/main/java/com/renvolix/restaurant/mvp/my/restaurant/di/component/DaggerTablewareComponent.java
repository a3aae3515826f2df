/*
 * Dagger component implementation that supplies TablewareListActivity and TablewareAddActivity
 * with a TablewarePresenter. The Builder must be given a TablewareModule and an AppComponent.
 * initialize builds providers from them, and DoubleCheck wraps the model and view providers so one
 * model and one view exist per component instance. Every inject call constructs a separate
 * presenter around that shared pair and stores it via BaseActivity_MembersInjector.
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.restaurant.contract.TablewareContract;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.TablewareModule;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.TablewareModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.TablewareModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.restaurant.presenter.TablewarePresenter;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.TablewareAddActivity;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.TablewareListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerTablewareComponent implements TablewareComponent {
  /**
   * Pulls Retrofit from the parent AppComponent and feeds it only to the model factory.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<TablewareContract.Model> provideLoginModelProvider;

  /**
   * Memoised, so when one component instance injects both the list and add activities, their
   * presenters are handed the same View object.
   */
  private Provider<TablewareContract.View> provideLoginViewProvider;

  private DaggerTablewareComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter per call; the list and add activities each get their own instance even
   * when injected by the same component.
   */
  private TablewarePresenter getTablewarePresenter() {
    return new TablewarePresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
  }

  /**
   * The order is required: the model factory takes retrofitProvider, so that provider is assigned
   * first or the factory would hold null.
   */
  private void initialize(final Builder builder) {
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            TablewareModule_ProvideLoginModelFactory.create(
                builder.tablewareModule, retrofitProvider));
    this.provideLoginViewProvider =
        DoubleCheck.provider(TablewareModule_ProvideLoginViewFactory.create(builder.tablewareModule));
  }

  @Override
  public void inject(TablewareListActivity activity) {
    injectTablewareListActivity(activity);
  }

  @Override
  public void inject(TablewareAddActivity activity) {
    injectTablewareAddActivity(activity);
  }

  private TablewareListActivity injectTablewareListActivity(TablewareListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getTablewarePresenter());
    return instance;
  }

  private TablewareAddActivity injectTablewareAddActivity(TablewareAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getTablewarePresenter());
    return instance;
  }

  public static final class Builder {
    private TablewareModule tablewareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing dependency, the module before the
     * AppComponent, so initialize never reads a null field.
     */
    public TablewareComponent build() {
      if (tablewareModule == null) {
        throw new IllegalStateException(TablewareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTablewareComponent(this);
    }

    public Builder tablewareModule(TablewareModule tablewareModule) {
      // A null module throws NullPointerException here instead of surfacing later at build.
      this.tablewareModule = Preconditions.checkNotNull(tablewareModule);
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
      // Re-queries the AppComponent on every get; a null Retrofit is converted into a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
