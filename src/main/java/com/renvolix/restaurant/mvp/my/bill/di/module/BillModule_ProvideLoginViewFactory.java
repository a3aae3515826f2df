/*
 * Adapts BillModule.provideLoginView to Dagger's Factory interface so the component can request
 * the bill View through a provider.
 */
package com.renvolix.restaurant.mvp.my.bill.di.module;

import com.renvolix.restaurant.mvp.my.bill.contract.BillContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillModule_ProvideLoginViewFactory implements Factory<BillContract.View> {
    private final BillModule module;

    public BillModule_ProvideLoginViewFactory(BillModule module) {
        this.module = module;
    }

    @Override
    public BillContract.View get() {
        // Returns the same View object the module was built with on every call; if that object is
        // null, this throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BillContract.View> create(BillModule module) {
        return new BillModule_ProvideLoginViewFactory(module);
    }

    /**
     * Proxies {@link BillModule#provideLoginView()}.
     */
    public static BillContract.View proxyProvideLoginView(BillModule instance) {
        // Unlike get(), returns a null View unchecked.
        return instance.provideLoginView();
    }
}
