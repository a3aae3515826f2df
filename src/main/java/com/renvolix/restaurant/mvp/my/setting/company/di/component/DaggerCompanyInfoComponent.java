/*
 * Builds the company-info object graph and injects it into the detail activity. The Builder
 * collects the module and AppComponent, and build refuses to proceed without either. initialize
 * then wires the providers: Retrofit is fetched from AppComponent on demand, while the model and
 * the view are wrapped in DoubleCheck so each is created once per component. Every inject call
 * builds a new presenter from those shared objects and stores it in the activity's mPresenter
 * field through the base-class injector.
 */
package com.renvolix.restaurant.mvp.my.setting.company.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.setting.company.contract.CompanyInfoContract;
import com.renvolix.restaurant.mvp.my.setting.company.di.module.CompanyInfoModule;
import com.renvolix.restaurant.mvp.my.setting.company.di.module.CompanyInfoModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.setting.company.di.module.CompanyInfoModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.setting.company.presenter.CompanyInfoPresenter;
import com.renvolix.restaurant.mvp.my.setting.company.ui.activity.CompanyDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerCompanyInfoComponent implements CompanyInfoComponent {

    /**
     * Caches the single Model for this component, so repeated injections share it.
     */
    private Provider<CompanyInfoContract.Model> provideLoginModelProvider;

    private Provider<CompanyInfoContract.View> provideLoginViewProvider;

    private Provider<Retrofit> retrofitProvider;

    private DaggerCompanyInfoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter itself is unscoped: each call makes a fresh one, but it receives the same
     * cached model and view.
     */
    private CompanyInfoPresenter getCompanyInfoPresenter() {
        return new CompanyInfoPresenter(provideLoginModelProvider.get(), provideLoginViewProvider.get());
    }

    private void initialize(final Builder builder) {
        // This must run first, because the model factory below captures retrofitProvider as it is
        // at creation time.
        this.retrofitProvider = new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);
        // Nothing is built yet; the first get pulls Retrofit and calls the module, and later gets
        // return that same model.
        this.provideLoginModelProvider = DoubleCheck.provider(CompanyInfoModule_ProvideLoginModelFactory.create(builder.companyInfoModule, retrofitProvider));
        this.provideLoginViewProvider = DoubleCheck.provider(CompanyInfoModule_ProvideLoginViewFactory.create(builder.companyInfoModule));
    }

    @Override
    public void inject(CompanyDetailActivity activity) {
        injectCompanyDetailActivity(activity);
    }

    private CompanyDetailActivity injectCompanyDetailActivity(CompanyDetailActivity instance) {
        // The returned instance is not used by inject; the assignment to mPresenter is the effect
        // that matters.
        BaseActivity_MembersInjector.injectMPresenter(instance, getCompanyInfoPresenter());
        return instance;
    }

    public static final class Builder {
        private CompanyInfoModule companyInfoModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public CompanyInfoComponent build() {
            // Both inputs are required, and a missing one throws IllegalStateException naming its
            // class.
            if (companyInfoModule == null) {
                throw new IllegalStateException(CompanyInfoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCompanyInfoComponent(this);
        }

        public Builder companyInfoModule(CompanyInfoModule companyInfoModule) {
            // A null argument is rejected here with a NullPointerException rather than later at
            // build.
            this.companyInfoModule = Preconditions.checkNotNull(companyInfoModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.retrofit() to a Provider without caching, so each get calls through to
     * AppComponent.
     */
    private static class com_renvolix_restaurant_di_component_AppComponent_retrofit implements Provider<Retrofit> {
        private final AppComponent appComponent;

        com_renvolix_restaurant_di_component_AppComponent_retrofit(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            // A null Retrofit from AppComponent surfaces here as a NullPointerException with this
            // message.
            return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
