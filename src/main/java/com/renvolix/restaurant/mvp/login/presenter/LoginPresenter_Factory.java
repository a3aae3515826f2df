/*
 * Builds LoginPresenter instances for Dagger from one provider for the model and one for the view.
 * get() asks both providers at call time and constructs a new presenter every time, so this class
 * caches no instance.
 */
package com.renvolix.restaurant.mvp.login.presenter;

import com.renvolix.restaurant.mvp.login.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.Model> modelProvider;

  private final Provider<LoginContract.View> viewProvider;

  public LoginPresenter_Factory(
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(
        modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that gives the same result as the constructor, typed as the Factory
   * interface.
   */
  public static Factory<LoginPresenter> create(
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> viewProvider) {
    return new LoginPresenter_Factory(modelProvider, viewProvider);
  }
}
