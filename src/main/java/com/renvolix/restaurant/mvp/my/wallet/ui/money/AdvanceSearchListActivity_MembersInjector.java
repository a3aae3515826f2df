/*
 * Supplies the activity's presenter: each injectMembers call takes one AdvancePresenter from the
 * provider and passes it to the base activity's injector, which stores it as mPresenter. create is
 * a static factory that does the same as the constructor.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.money;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.wallet.presenter.AdvancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvanceSearchListActivity_MembersInjector implements MembersInjector<AdvanceSearchListActivity> {
  private final Provider<AdvancePresenter> mPresenterProvider;

  public AdvanceSearchListActivity_MembersInjector(Provider<AdvancePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AdvanceSearchListActivity> create(
      Provider<AdvancePresenter> mPresenterProvider) {
    return new AdvanceSearchListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AdvanceSearchListActivity instance) {
    // The provider is queried on every call, so whether instances are shared depends on how that
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
