/*
 * Supplies RejectActivity with its OrderDetailPresenter by taking a value from the provider and
 * storing it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.settlement.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RejectActivity_MembersInjector
  implements MembersInjector<RejectActivity>
{
  /**
   * Queried once per injectMembers call; whether the presenter is new or shared depends on the
   * provider's binding.
   */
  private final Provider<OrderDetailPresenter> mPresenterProvider;
  
  public RejectActivity_MembersInjector(Provider<OrderDetailPresenter> presenterProvider)
  {
    this.mPresenterProvider = presenterProvider;
  }
  
  public static MembersInjector<RejectActivity> create(Provider<OrderDetailPresenter> presenterProvider)
  {
    return new RejectActivity_MembersInjector(presenterProvider);
  }
  
  public void injectMembers(RejectActivity activity)
  {
    BaseActivity_MembersInjector.injectMPresenter(activity, this.mPresenterProvider.get());
  }
}
