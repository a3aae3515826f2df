/*
 * Dagger factory that adapts CompanyInfoModule.provideLoginModel into a Provider. Each get pulls a
 * Retrofit from the given provider and asks the module for a new model. It does no caching itself;
 * the component wraps it in DoubleCheck for reuse.
 */
package com.renvolix.restaurant.mvp.my.setting.company.di.module;

import com.renvolix.restaurant.mvp.my.setting.company.contract.CompanyInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CompanyInfoModule_ProvideLoginModelFactory implements Factory<CompanyInfoContract.Model> {
    
    private final CompanyInfoModule module;
    
    private final Provider<Retrofit> retrofitProvider;
    
    public CompanyInfoModule_ProvideLoginModelFactory(
            CompanyInfoModule module, Provider<Retrofit> retrofitProvider) {

        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }
    
    @Override
    public CompanyInfoContract.Model get() {
        // A null model from the module raises a NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(
                module.provideLoginModel(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<CompanyInfoContract.Model> create(
            CompanyInfoModule module, Provider<Retrofit> retrofitProvider) {
        return new CompanyInfoModule_ProvideLoginModelFactory(module, retrofitProvider);
    }
    
    /**
     * Calls the module directly with a ready Retrofit, skipping both the provider and the null
     * check.
     */
    public static CompanyInfoContract.Model proxyProvideLoginModel(
            CompanyInfoModule instance, Retrofit retrofit) {
        return instance.provideLoginModel(retrofit);
    }
}
