/*
 * Supplies OrderDetailActivity's presenter from a Dagger Provider. create builds the injector
 * around the provider, and each injectMembers call takes one presenter from it and stores it
 * through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.renvolix.restaurant.mvp.delivery.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.delivery.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
    private final Provider<OrderDetailPresenter> mPresenterProvider;

    public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OrderDetailActivity> create(Provider<OrderDetailPresenter> presenterProvider) {
        return new OrderDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderDetailActivity instance) {
        // get() is called on every injection, so whether the instance is shared depends on the
        // provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
