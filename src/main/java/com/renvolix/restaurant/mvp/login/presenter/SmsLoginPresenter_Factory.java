/*
 * Builds SmsLoginPresenter instances for Dagger and holds one provider for the model and one for
 * the view. get() pulls a fresh value from each and constructs a new presenter on every call,
 * keeping no instance itself.
 */
package com.renvolix.restaurant.mvp.login.presenter;

import com.renvolix.restaurant.mvp.login.contract.SmsLoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsLoginPresenter_Factory implements Factory<SmsLoginPresenter> {
  private final Provider<SmsLoginContract.Model> modelProvider;

  private final Provider<SmsLoginContract.View> viewProvider;

  public SmsLoginPresenter_Factory(
      Provider<SmsLoginContract.Model> modelProvider,
      Provider<SmsLoginContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SmsLoginPresenter get() {
    return new SmsLoginPresenter(
        modelProvider.get(), viewProvider.get());
  }

  /**
   * Returns a new factory wired to the given providers, with the same result as calling the
   * constructor directly.
   */
  public static Factory<SmsLoginPresenter> create(
      Provider<SmsLoginContract.Model> modelProvider,
      Provider<SmsLoginContract.View> viewProvider) {
    return new SmsLoginPresenter_Factory(modelProvider, viewProvider);
  }
}
