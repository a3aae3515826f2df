/*
 * Injects PaySuccessActivity's presenter: injectMembers takes an OrderPayPresenter from the
 * provider and passes it with the instance to BaseActivity_MembersInjector.injectMPresenter.
 * PaySuccessActivity.initData triggers this through the component's inject call, before it calls
 * mPresenter.getPayState.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.settlement.presenter.OrderPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySuccessActivity_MembersInjector implements MembersInjector<PaySuccessActivity> {
  private final Provider<OrderPayPresenter> mPresenterProvider;

  public PaySuccessActivity_MembersInjector(Provider<OrderPayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaySuccessActivity> create(
      Provider<OrderPayPresenter> mPresenterProvider) {
    return new PaySuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaySuccessActivity instance) {
    // The provider is queried on every call, so whether the presenter is shared depends on its
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
