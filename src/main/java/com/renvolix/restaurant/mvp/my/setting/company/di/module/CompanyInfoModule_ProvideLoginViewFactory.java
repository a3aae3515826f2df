/*
 * Dagger factory that exposes the module's stored View as a Provider. get returns the same object
 * the module was constructed with, after checking it is not null.
 */
package com.renvolix.restaurant.mvp.my.setting.company.di.module;

import com.renvolix.restaurant.mvp.my.setting.company.contract.CompanyInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyInfoModule_ProvideLoginViewFactory implements Factory<CompanyInfoContract.View> {
    
    private final CompanyInfoModule module;
    
    public CompanyInfoModule_ProvideLoginViewFactory(CompanyInfoModule module) {

        this.module = module;
    }
    
    @Override
    public CompanyInfoContract.View get() {
        // A module built with a null view makes this throw a NullPointerException on the first
        // get.
        return Preconditions.checkNotNull(
                module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<CompanyInfoContract.View> create(CompanyInfoModule module) {
        return new CompanyInfoModule_ProvideLoginViewFactory(module);
    }
    
    /**
     * Returns the module's view directly, with no null check.
     */
    public static CompanyInfoContract.View proxyProvideLoginView(CompanyInfoModule instance) {
        return instance.provideLoginView();
    }
}
