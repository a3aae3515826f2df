/*
 * Dagger factory that returns the view held by a RestDetailModule and fails fast rather than
 * handing null to an injection site.
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.module;

import com.renvolix.restaurant.mvp.my.restaurant.contract.RestDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestDetailModule_ProvideLoginViewFactory implements Factory<RestDetailContract.View>
{
	private final RestDetailModule module;

	public RestDetailModule_ProvideLoginViewFactory(RestDetailModule module)
	{
		this.module = module;
	}

	@Override
	public RestDetailContract.View get()
	{
		// Throws a NullPointerException when the module was constructed with a null view, because
		// this binding is not marked nullable.
		return Preconditions.checkNotNull(module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<RestDetailContract.View> create(RestDetailModule module)
	{
		return new RestDetailModule_ProvideLoginViewFactory(module);
	}

	/** Proxies {@link RestDetailModule#provideLoginView()} */
	public static RestDetailContract.View proxyProvideLoginView(RestDetailModule instance)
	{
		return instance.provideLoginView();
	}
}
