/*
 * Supplies a VersionContract.Model to the Dagger graph. On every get call it pulls a Retrofit from
 * its provider and hands it to the module's provideLoginModel method. The static proxy calls the
 * same module method with a Retrofit the caller already holds, so it skips the provider.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.mvp.my.setting.contract.VersionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VersionModule_ProvideLoginModelFactory implements Factory<VersionContract.Model> {
    private final VersionModule module;

    private final Provider<Retrofit> retrofitProvider;

    public VersionModule_ProvideLoginModelFactory(VersionModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public VersionContract.Model get() {
        // If provideLoginModel returns null, checkNotNull throws a NullPointerException with this
        // message, so the graph never receives a null Model.
        return Preconditions.checkNotNull(module.provideLoginModel(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VersionContract.Model> create(VersionModule module, Provider<Retrofit> retrofitProvider) {
        return new VersionModule_ProvideLoginModelFactory(module, retrofitProvider);
    }

    public static VersionContract.Model proxyProvideLoginModel(VersionModule instance, Retrofit retrofit) {
        // Calls the module directly, without the null check that get applies.
        return instance.provideLoginModel(retrofit);
    }
}
