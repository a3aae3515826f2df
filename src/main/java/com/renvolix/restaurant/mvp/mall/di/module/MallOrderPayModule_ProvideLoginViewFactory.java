/*
 * Hands out the view stored in a MallOrderPayModule through the Factory interface, so injection
 * sites receive the same object the module was built with.
 */
package com.renvolix.restaurant.mvp.mall.di.module;

import com.renvolix.restaurant.mvp.mall.contract.MallOrderPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MallOrderPayModule_ProvideLoginViewFactory implements Factory<MallOrderPayContract.View> {
    private final MallOrderPayModule module;

    public MallOrderPayModule_ProvideLoginViewFactory(MallOrderPayModule module) {
        this.module = module;
    }

    /**
     * A module built with a null view makes this throw NullPointerException on first request;
     * proxyProvideLoginView returns the view without that check.
     */
    public MallOrderPayContract.View get() {
        return Preconditions.checkNotNull(this.module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MallOrderPayContract.View> create(MallOrderPayModule module) {
        return new MallOrderPayModule_ProvideLoginViewFactory(module);
    }

    public static MallOrderPayContract.View proxyProvideLoginView(MallOrderPayModule instance) {
        return instance.provideLoginView();
    }
}
