/*
 * Supplies PayUseWbActivity with its presenter: injectMembers takes a value from the provider and
 * stores it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.settlement.presenter.UseWbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayUseWbActivity_MembersInjector
  implements MembersInjector<PayUseWbActivity>
{
  /**
   * Queried once per injectMembers call; whether the presenter is new or shared depends on the
   * provider's binding.
   */
  private final Provider<UseWbPresenter> mPresenterProvider;
  
  public PayUseWbActivity_MembersInjector(Provider<UseWbPresenter> presenterProvider)
  {
    this.mPresenterProvider = presenterProvider;
  }
  
  public static MembersInjector<PayUseWbActivity> create(Provider<UseWbPresenter> presenterProvider)
  {
    return new PayUseWbActivity_MembersInjector(presenterProvider);
  }
  
  public void injectMembers(PayUseWbActivity activity)
  {
    BaseActivity_MembersInjector.injectMPresenter(activity, this.mPresenterProvider.get());
  }
}
