/*
 * Supplies MallPayStateContract.Model on demand: get pulls a Retrofit from its provider, hands it
 * to MallPayStateModule.provideLoginModel and rejects a null result. create wires one module and
 * provider together, and proxyProvideLoginModel calls the module with a caller-supplied Retrofit
 * and no null check.
 */
package com.renvolix.restaurant.mvp.mall.di.module;

import com.renvolix.restaurant.mvp.mall.contract.MallPayStateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MallPayStateModule_ProvideLoginModelFactory implements Factory<MallPayStateContract.Model> {
    private final MallPayStateModule module;
    private final Provider<Retrofit> retrofitProvider;

    public MallPayStateModule_ProvideLoginModelFactory(MallPayStateModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * If the module returns null, NullPointerException with this message is thrown rather than
     * letting null reach the injection site.
     */
    public MallPayStateContract.Model get() {
        return Preconditions.checkNotNull(this.module.provideLoginModel(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MallPayStateContract.Model> create(MallPayStateModule module, Provider<Retrofit> retrofitProvider) {
        return new MallPayStateModule_ProvideLoginModelFactory(module, retrofitProvider);
    }

    public static MallPayStateContract.Model proxyProvideLoginModel(MallPayStateModule instance, Retrofit retrofit) {
        return instance.provideLoginModel(retrofit);
    }
}
