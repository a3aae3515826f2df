/*
 * Dagger factory that exposes the view held by a MyModule as MyContract.View. get returns whatever
 * provideLoginView returns, which is the object the module was built with.
 */
package com.renvolix.restaurant.mvp.my.di.module;

import com.renvolix.restaurant.mvp.my.contract.MyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyModule_ProvideLoginViewFactory implements Factory<MyContract.View> {
  private final MyModule module;

  public MyModule_ProvideLoginViewFactory(MyModule module) {
    this.module = module;
  }

  @Override
  public MyContract.View get() {
    // A null view stored in the module surfaces here as a NullPointerException, before it can
    // reach MyPresenter.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyContract.View> create(MyModule module) {
    return new MyModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link MyModule#provideLoginView()}. */
  public static MyContract.View proxyProvideLoginView(MyModule instance) {
    return instance.provideLoginView();
  }
}
