/*
 * Supplies WbQrCodePresenter instances for dependency injection from a model provider and a view
 * provider captured at construction. Every get call queries both providers afresh and constructs a
 * new presenter, so no instance is cached here, and create simply wraps the constructor.
 */
package com.renvolix.restaurant.mvp.home.presenter;

import com.renvolix.restaurant.mvp.home.contract.WbQrCodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WbQrCodePresenter_Factory implements Factory<WbQrCodePresenter> {
  private final Provider<WbQrCodeContract.Model> modelProvider;

  private final Provider<WbQrCodeContract.View> viewProvider;

  public WbQrCodePresenter_Factory(
      Provider<WbQrCodeContract.Model> modelProvider, Provider<WbQrCodeContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WbQrCodePresenter get() {
    return new WbQrCodePresenter(modelProvider.get(), viewProvider.get());
  }

  public static Factory<WbQrCodePresenter> create(
      Provider<WbQrCodeContract.Model> modelProvider, Provider<WbQrCodeContract.View> viewProvider) {
    return new WbQrCodePresenter_Factory(modelProvider, viewProvider);
  }
}
