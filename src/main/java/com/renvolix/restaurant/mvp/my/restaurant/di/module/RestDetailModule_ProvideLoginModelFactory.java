/*
 * Dagger factory that produces a RestDetailContract.Model by getting a Retrofit from its provider
 * and passing it to RestDetailModule.provideLoginModel. get() resolves the provider on every call
 * and caches nothing, so any reuse has to come from the component. A null result from the module
 * is turned into an exception.
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.module;

import com.renvolix.restaurant.mvp.my.restaurant.contract.RestDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestDetailModule_ProvideLoginModelFactory implements Factory<RestDetailContract.Model>
{
	private final RestDetailModule module;
	private final Provider<Retrofit> retrofitProvider;

	public RestDetailModule_ProvideLoginModelFactory(RestDetailModule module, Provider<Retrofit> retrofitProvider)
    {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

	@Override
	public RestDetailContract.Model get()
	{
		// Preconditions.checkNotNull throws a NullPointerException carrying this message if the
		// module returns null.
		return Preconditions.checkNotNull(module.provideLoginModel(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<RestDetailContract.Model> create(RestDetailModule module, Provider<Retrofit> retrofitProvider)
	{
		return new RestDetailModule_ProvideLoginModelFactory(module, retrofitProvider);
	}

	/** Proxies {@link RestDetailModule#provideLoginModel(Retrofit)} */
	public static RestDetailContract.Model proxyProvideLoginModel(RestDetailModule instance, Retrofit retrofit)
	{
		return instance.provideLoginModel(retrofit);
	}
}
