/*
 * Exposes the view held by a MallPayStateModule as a Factory, checking it is not null each time it
 * is requested.
 */
package com.renvolix.restaurant.mvp.mall.di.module;

import com.renvolix.restaurant.mvp.mall.contract.MallPayStateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MallPayStateModule_ProvideLoginViewFactory implements Factory<MallPayStateContract.View> {
    private final MallPayStateModule module;

    public MallPayStateModule_ProvideLoginViewFactory(MallPayStateModule module) {
        this.module = module;
    }

    /**
     * Throws NullPointerException when the module was given a null view; proxyProvideLoginView
     * returns the same value without checking.
     */
    public MallPayStateContract.View get() {
        return Preconditions.checkNotNull(this.module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MallPayStateContract.View> create(MallPayStateModule module) {
        return new MallPayStateModule_ProvideLoginViewFactory(module);
    }

    public static MallPayStateContract.View proxyProvideLoginView(MallPayStateModule instance) {
        return instance.provideLoginView();
    }
}
