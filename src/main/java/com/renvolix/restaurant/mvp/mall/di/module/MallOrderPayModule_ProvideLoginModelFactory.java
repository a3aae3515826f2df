/*
 * Produces MallOrderPayContract.Model for injection by asking the Retrofit provider for an
 * instance and passing it to the module's provideLoginModel. create binds one module and one
 * provider together, while proxyProvideLoginModel calls the module directly with a Retrofit
 * already in hand, skipping the provider and the null check.
 */
package com.renvolix.restaurant.mvp.mall.di.module;

import com.renvolix.restaurant.mvp.mall.contract.MallOrderPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MallOrderPayModule_ProvideLoginModelFactory implements Factory<MallOrderPayContract.Model> {
    private final MallOrderPayModule module;
    private final Provider<Retrofit> retrofitProvider;

    public MallOrderPayModule_ProvideLoginModelFactory(MallOrderPayModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Retrofit is fetched at each call, not at construction; a null from the module raises
     * NullPointerException with this message instead of injecting null.
     */
    public MallOrderPayContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideLoginModel(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MallOrderPayContract.Model> create(MallOrderPayModule module, Provider<Retrofit> retrofitProvider) {
        return new MallOrderPayModule_ProvideLoginModelFactory(module, retrofitProvider);
    }

    public static MallOrderPayContract.Model proxyProvideLoginModel(MallOrderPayModule instance, Retrofit retrofit) {
        return instance.provideLoginModel(retrofit);
    }
}
