/*
 * Supplies AccountInfoPresenter instances for injection. Each get() asks the two providers for a
 * Model and a View and passes them to the presenter's constructor, so every call builds a new
 * presenter. create is a static helper that wraps the providers in this factory.
 */
package com.renvolix.restaurant.mvp.my.setting.account.presenter;

import com.renvolix.restaurant.mvp.my.setting.account.contract.AccountInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoPresenter_Factory implements Factory<AccountInfoPresenter> {
  private final Provider<AccountInfoContract.Model> modelProvider;

  private final Provider<AccountInfoContract.View> viewProvider;

  public AccountInfoPresenter_Factory(
      Provider<AccountInfoContract.Model> modelProvider,
      Provider<AccountInfoContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AccountInfoPresenter get() {
    // Providers are resolved here, not in the constructor, so the Model and View are fetched anew
    // for each presenter built.
    return new AccountInfoPresenter(modelProvider.get(), viewProvider.get());
  }

  public static Factory<AccountInfoPresenter> create(
      Provider<AccountInfoContract.Model> modelProvider,
      Provider<AccountInfoContract.View> viewProvider) {
    return new AccountInfoPresenter_Factory(modelProvider, viewProvider);
  }
}
