/*
 * Supplies MallOrderPayCompleteActivity's presenter. The Provider given to the constructor or to
 * create is asked for one MallPayStatePresenter on each injectMembers call.
 * BaseActivity_MembersInjector.injectMPresenter then sets it on the activity, which needs it
 * before beginRefreshing calls mPresenter.
 */
package com.renvolix.restaurant.mvp.mall.ui.activity.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.mall.presenter.MallPayStatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallOrderPayCompleteActivity_MembersInjector implements MembersInjector<MallOrderPayCompleteActivity> {
  private final Provider<MallPayStatePresenter> mPresenterProvider;

  public MallOrderPayCompleteActivity_MembersInjector(
      Provider<MallPayStatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MallOrderPayCompleteActivity> create(
      Provider<MallPayStatePresenter> mPresenterProvider) {
    return new MallOrderPayCompleteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MallOrderPayCompleteActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
