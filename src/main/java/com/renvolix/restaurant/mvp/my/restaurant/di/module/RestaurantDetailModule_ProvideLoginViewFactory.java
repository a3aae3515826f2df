/*
 * Factory that supplies the RestaurantDetailContract.View stored in a RestaurantDetailModule and
 * null-checks it on every get(). The static proxy reads the same value without that check.
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.module;

import com.renvolix.restaurant.mvp.my.restaurant.contract.RestaurantDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestaurantDetailModule_ProvideLoginViewFactory implements Factory<RestaurantDetailContract.View>
{
	private final RestaurantDetailModule module;

	public RestaurantDetailModule_ProvideLoginViewFactory(RestaurantDetailModule module)
	{
		this.module = module;
	}

	@Override
	public RestaurantDetailContract.View get()
	{
		// A null here means the module was built with a null view, and the call throws a
		// NullPointerException carrying this message.
		return Preconditions.checkNotNull(module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<RestaurantDetailContract.View> create(RestaurantDetailModule module)
	{
		return new RestaurantDetailModule_ProvideLoginViewFactory(module);
	}

	/** Proxies {@link RestaurantDetailModule#provideLoginView()} */
	public static RestaurantDetailContract.View proxyProvideLoginView(RestaurantDetailModule instance)
	{
		return instance.provideLoginView();
	}
}
