/*
 * Fills the activity's presenter field from a Provider. create wraps the provider, and
 * injectMembers takes one presenter from it and passes it to BaseActivity's injector, which sets
 * mPresenter. The activity triggers this through its Dagger component in initData, before it makes
 * any presenter call.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.wb;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.wallet.presenter.WbDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WbAdvanceDetailActivity_MembersInjector implements MembersInjector<WbAdvanceDetailActivity> {
  private final Provider<WbDetailPresenter> mPresenterProvider;

  public WbAdvanceDetailActivity_MembersInjector(Provider<WbDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WbAdvanceDetailActivity> create(
      Provider<WbDetailPresenter> mPresenterProvider) {
    return new WbAdvanceDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WbAdvanceDetailActivity instance) {
    // Each call asks the provider again; whether the presenter is new or shared depends on how it
    // is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
