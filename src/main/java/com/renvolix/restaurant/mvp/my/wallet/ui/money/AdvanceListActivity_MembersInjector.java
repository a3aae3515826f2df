/*
 * Supplies AdvanceListActivity's presenter. Each injectMembers call takes a presenter from the
 * provider and passes it, through the base activity's injector, into the activity's mPresenter
 * field.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.money;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.wallet.presenter.AdvancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvanceListActivity_MembersInjector
    implements MembersInjector<AdvanceListActivity> {
  private final Provider<AdvancePresenter> mPresenterProvider;

  public AdvanceListActivity_MembersInjector(Provider<AdvancePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory that wraps the given provider, equivalent to calling the constructor.
   */
  public static MembersInjector<AdvanceListActivity> create(
      Provider<AdvancePresenter> mPresenterProvider) {
    return new AdvanceListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AdvanceListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
