/*
 * Supplies MallOrderPayActivity's presenter. Each injectMembers call asks the stored Provider for
 * a MallOrderPayPresenter and passes it to BaseActivity_MembersInjector.injectMPresenter, so
 * whether the instance is new or shared depends on that Provider.
 */
package com.renvolix.restaurant.mvp.mall.ui.activity.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.mall.presenter.MallOrderPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallOrderPayActivity_MembersInjector implements MembersInjector<MallOrderPayActivity> {
  private final Provider<MallOrderPayPresenter> mPresenterProvider;

  public MallOrderPayActivity_MembersInjector(Provider<MallOrderPayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MallOrderPayActivity> create(
      Provider<MallOrderPayPresenter> mPresenterProvider) {
    return new MallOrderPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MallOrderPayActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
