/*
 * Fills RejectActivity's presenter field with an OrderDetailPresenter from the provider, writing
 * it through the base activity's injector. It runs when initData calls the component's inject,
 * after the order id has been read from the intent.
 */
package com.renvolix.restaurant.mvp.delivery.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.delivery.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RejectActivity_MembersInjector implements MembersInjector<RejectActivity> {
  private final Provider<OrderDetailPresenter> mPresenterProvider;

  public RejectActivity_MembersInjector(Provider<OrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RejectActivity> create(
      Provider<OrderDetailPresenter> mPresenterProvider) {
    return new RejectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RejectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
