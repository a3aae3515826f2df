/*
 * Adapts BillModule.provideLoginModel to Dagger's Factory interface, pulling Retrofit from the
 * supplied provider each time an instance is requested.
 */
package com.renvolix.restaurant.mvp.my.bill.di.module;

import com.renvolix.restaurant.mvp.my.bill.contract.BillContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BillModule_ProvideLoginModelFactory implements Factory<BillContract.Model> {
    private final BillModule module;

    private final Provider<Retrofit> retrofitProvider;

    public BillModule_ProvideLoginModelFactory(BillModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BillContract.Model get() {
        // No caching here: each get() calls the module again and builds another BillModel, so
        // sharing comes only from the DoubleCheck wrapper in the component; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideLoginModel(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BillContract.Model> create(BillModule module, Provider<Retrofit> retrofitProvider) {
        return new BillModule_ProvideLoginModelFactory(module, retrofitProvider);
    }

    /**
     * Proxies {@link BillModule#provideLoginModel(Retrofit)}.
     */
    public static BillContract.Model proxyProvideLoginModel(BillModule instance, Retrofit retrofit) {
        // Skips the null check that get() applies.
        return instance.provideLoginModel(retrofit);
    }
}
