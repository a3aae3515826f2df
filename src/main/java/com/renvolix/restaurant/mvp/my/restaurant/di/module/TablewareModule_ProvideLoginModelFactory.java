/*
 * Produces a TablewareContract.Model for Dagger by getting a Retrofit from its provider and
 * passing it to TablewareModule.provideLoginModel. get() does not cache its result, and a null
 * from the module becomes a NullPointerException. proxyProvideLoginModel makes the same call with
 * a given Retrofit and no null check.
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.module;

import com.renvolix.restaurant.mvp.my.restaurant.contract.TablewareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TablewareModule_ProvideLoginModelFactory implements Factory<TablewareContract.Model>
{
	private final TablewareModule module;
	private final Provider<Retrofit> retrofitProvider;

	public TablewareModule_ProvideLoginModelFactory(TablewareModule module, Provider<Retrofit> retrofitProvider)
    {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

	@Override
	public TablewareContract.Model get()
	{
		return Preconditions.checkNotNull(module.provideLoginModel(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<TablewareContract.Model> create(TablewareModule module, Provider<Retrofit> retrofitProvider)
	{
		// Equivalent to calling the constructor; neither argument is checked here.
		return new TablewareModule_ProvideLoginModelFactory(module, retrofitProvider);
	}

	/** Proxies {@link TablewareModule#provideLoginModel(Retrofit)} */
	public static TablewareContract.Model proxyProvideLoginModel(TablewareModule instance, Retrofit retrofit)
	{
		return instance.provideLoginModel(retrofit);
	}
}
