/*
 * Factory that builds a RestaurantDetailContract.Model for Dagger: get() asks the Retrofit
 * provider for an instance, hands it to RestaurantDetailModule.provideLoginModel and null-checks
 * the result. create only wraps the constructor. The proxy calls the module method directly with a
 * supplied Retrofit and skips the null check.
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.module;

import com.renvolix.restaurant.mvp.my.restaurant.contract.RestaurantDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestaurantDetailModule_ProvideLoginModelFactory implements Factory<RestaurantDetailContract.Model>
{
	private final RestaurantDetailModule module;
	private final Provider<Retrofit> retrofitProvider;

	public RestaurantDetailModule_ProvideLoginModelFactory(RestaurantDetailModule module, Provider<Retrofit> retrofitProvider)
    {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

	@Override
	public RestaurantDetailContract.Model get()
	{
		// Calls the Retrofit provider on each call, so a new model is built every time unless the
		// caller caches this factory's output.
		return Preconditions.checkNotNull(module.provideLoginModel(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<RestaurantDetailContract.Model> create(RestaurantDetailModule module, Provider<Retrofit> retrofitProvider)
	{
		return new RestaurantDetailModule_ProvideLoginModelFactory(module, retrofitProvider);
	}

	/** Proxies {@link RestaurantDetailModule#provideLoginModel(Retrofit)} */
	public static RestaurantDetailContract.Model proxyProvideLoginModel(RestaurantDetailModule instance, Retrofit retrofit)
	{
		return instance.provideLoginModel(retrofit);
	}
}
