/*
 * Supplies a VersionContract.View to the Dagger graph by calling the module's provideLoginView
 * each time get runs; no other dependency is needed.
 */
package com.renvolix.restaurant.mvp.my.setting.di.module;

import com.renvolix.restaurant.mvp.my.setting.contract.VersionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionModule_ProvideLoginViewFactory implements Factory<VersionContract.View> {
    private final VersionModule module;

    public VersionModule_ProvideLoginViewFactory(VersionModule module) {
        this.module = module;
    }

    @Override
    public VersionContract.View get() {
        // checkNotNull turns a null View from the module into a NullPointerException carrying this
        // message instead of passing null on.
        return Preconditions.checkNotNull(module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VersionContract.View> create(VersionModule module) {
        return new VersionModule_ProvideLoginViewFactory(module);
    }

    public static VersionContract.View proxyProvideLoginView(VersionModule instance) {
        // Calls the module directly and skips the null check done in get.
        return instance.provideLoginView();
    }
}
