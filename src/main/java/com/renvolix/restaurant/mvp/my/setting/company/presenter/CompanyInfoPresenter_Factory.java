/*
 * Supplies CompanyInfoPresenter instances for dependency injection. It holds providers for the
 * model and the view, and each get() asks both for a value and builds a presenter from them.
 * create() is a static shortcut to the constructor.
 */
package com.renvolix.restaurant.mvp.my.setting.company.presenter;

import com.renvolix.restaurant.mvp.my.setting.company.contract.CompanyInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyInfoPresenter_Factory implements Factory<CompanyInfoPresenter> {
  private final Provider<CompanyInfoContract.Model> modelProvider;

  private final Provider<CompanyInfoContract.View> viewProvider;

  public CompanyInfoPresenter_Factory(
      Provider<CompanyInfoContract.Model> modelProvider,
      Provider<CompanyInfoContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CompanyInfoPresenter get() {
    // Builds a fresh presenter on every call; this class caches no instance.
    return new CompanyInfoPresenter(modelProvider.get(), viewProvider.get());
  }

  public static Factory<CompanyInfoPresenter> create(
      Provider<CompanyInfoContract.Model> modelProvider,
      Provider<CompanyInfoContract.View> viewProvider) {
    return new CompanyInfoPresenter_Factory(modelProvider, viewProvider);
  }
}
