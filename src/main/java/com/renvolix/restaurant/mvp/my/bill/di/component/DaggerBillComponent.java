/*
 * Implements BillComponent by wiring providers for Retrofit, the bill Model and the bill View,
 * then handing each injected activity a fresh BillPresenter. Callers get a Builder from builder(),
 * set both a BillModule and an AppComponent, and call build(), after which initialize creates the
 * providers. The Model and View providers are wrapped in DoubleCheck, so within one component
 * instance every presenter shares the same Model and View, while each inject call still constructs
 * a new presenter. Retrofit is pulled from AppComponent only when the Model is first requested.
 */
package com.renvolix.restaurant.mvp.my.bill.di.component;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.mvp.my.bill.contract.BillContract;
import com.renvolix.restaurant.mvp.my.bill.di.module.BillModule;
import com.renvolix.restaurant.mvp.my.bill.di.module.BillModule_ProvideLoginModelFactory;
import com.renvolix.restaurant.mvp.my.bill.di.module.BillModule_ProvideLoginViewFactory;
import com.renvolix.restaurant.mvp.my.bill.presenter.BillPresenter;
import com.renvolix.restaurant.mvp.my.bill.ui.activity.BillDetailActivity;
import com.renvolix.restaurant.mvp.my.bill.ui.activity.BillListActivity;
import com.renvolix.restaurant.mvp.my.bill.ui.activity.BillSearchListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerBillComponent implements BillComponent {
    private Provider<BillContract.Model> provideLoginModelProvider;
    private Provider<BillContract.View> provideLoginViewProvider;
    private Provider<Retrofit> retrofitProvider;

    private DaggerBillComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new presenter on every call; with the DoubleCheck providers, two injections from
     * the same component give two BillPresenter objects that share one Model and one View.
     */
    private BillPresenter getBillPresenter() {
        return new BillPresenter(
                provideLoginModelProvider.get(), provideLoginViewProvider.get());
    }

    private void initialize(final Builder builder) {
        // Must be assigned before the Model factory below is created, because that factory
        // captures this provider reference; in the other order it would hold null and fail on the
        // first Model request.
        this.retrofitProvider =
                new com_renvolix_restaurant_di_component_AppComponent_retrofit(builder.appComponent);

        // DoubleCheck keeps the first Model it builds, so once creation succeeds Retrofit is
        // requested from AppComponent only once through this path.
        this.provideLoginModelProvider =
                DoubleCheck.provider(
                        BillModule_ProvideLoginModelFactory.create(
                                builder.billModule, retrofitProvider));

        this.provideLoginViewProvider =
                DoubleCheck.provider(
                        BillModule_ProvideLoginViewFactory.create(builder.billModule));
    }

    @Override
    public void inject(BillListActivity activity) {
        injectBillListActivity(activity);
    }

    @Override
    public void inject(BillDetailActivity activity) {
        injectBillDetailActivity(activity);
    }

    @Override
    public void inject(BillSearchListActivity activity) {
        injectBillSearchListActivity(activity);
    }

    private BillListActivity injectBillListActivity(BillListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getBillPresenter());
        return instance;
    }

    private BillDetailActivity injectBillDetailActivity(BillDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getBillPresenter());
        return instance;
    }

    private BillSearchListActivity injectBillSearchListActivity(BillSearchListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getBillPresenter());
        return instance;
    }

    public static final class Builder {
        private BillModule billModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required: a missing one fails here with IllegalStateException naming its
         * class, while passing null to a setter fails earlier with NullPointerException. The order
         * of the two setter calls does not matter.
         */
        public BillComponent build() {
            if (billModule == null) {
                throw new IllegalStateException(BillModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBillComponent(this);
        }

        public Builder billModule(BillModule billModule) {
            this.billModule = Preconditions.checkNotNull(billModule);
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
            // Asks AppComponent on every call and rejects a null Retrofit with
            // NullPointerException carrying this message.
            return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
