/*
 * Supplies OrderSearchActivity with its presenter: injectMembers takes an OrderPresenter from the
 * provider and passes it with the instance to BaseActivity_MembersInjector.injectMPresenter. The
 * component built in OrderSearchActivity.initData calls it through inject, before the activity
 * uses mPresenter.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.settlement.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSearchActivity_MembersInjector implements MembersInjector<OrderSearchActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public OrderSearchActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderSearchActivity> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new OrderSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderSearchActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
