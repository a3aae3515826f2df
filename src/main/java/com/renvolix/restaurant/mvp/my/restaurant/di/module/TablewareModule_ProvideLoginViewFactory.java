/*
 * Factory that hands out the TablewareContract.View held by a TablewareModule, null-checked on
 * each get().
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.module;

import com.renvolix.restaurant.mvp.my.restaurant.contract.TablewareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TablewareModule_ProvideLoginViewFactory implements Factory<TablewareContract.View>
{
	private final TablewareModule module;

	public TablewareModule_ProvideLoginViewFactory(TablewareModule module)
	{
		this.module = module;
	}

	@Override
	public TablewareContract.View get()
	{
		// Throws a NullPointerException with this message if the module was built with a null
		// view.
		return Preconditions.checkNotNull(module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<TablewareContract.View> create(TablewareModule module)
	{
		return new TablewareModule_ProvideLoginViewFactory(module);
	}

	/** Proxies {@link TablewareModule#provideLoginView()} */
	public static TablewareContract.View proxyProvideLoginView(TablewareModule instance)
	{
		// Unlike get(), this returns the view as it is, even when it is null.
		return instance.provideLoginView();
	}
}
