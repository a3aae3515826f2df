/*
 * Dagger Factory for TablewarePresenter that keeps the model and view providers and builds a
 * presenter from their current values on each get().
 */
package com.renvolix.restaurant.mvp.my.restaurant.presenter;

import com.renvolix.restaurant.mvp.my.restaurant.contract.TablewareContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @ClassName: TablewarePresenter_Factory
 */
public final class TablewarePresenter_Factory implements Factory<TablewarePresenter> {
  /**
   * Kept as a provider so the model is looked up only when get() runs.
   */
  private final Provider<TablewareContract.Model> modelProvider;

  private final Provider<TablewareContract.View> viewProvider;

  public TablewarePresenter_Factory(
      Provider<TablewareContract.Model> modelProvider,
      Provider<TablewareContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TablewarePresenter get() {
    return new TablewarePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static helper that wraps the two providers in a new factory without checking them.
   */
  public static Factory<TablewarePresenter> create(
      Provider<TablewareContract.Model> modelProvider,
      Provider<TablewareContract.View> viewProvider) {
    return new TablewarePresenter_Factory(modelProvider, viewProvider);
  }
}
