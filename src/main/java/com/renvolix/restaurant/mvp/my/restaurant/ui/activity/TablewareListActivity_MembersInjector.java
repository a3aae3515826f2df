/*
 * Supplies a TablewareListActivity with its presenter. Each injectMembers call takes one
 * TablewarePresenter from the stored provider and hands it to the base-activity injector, which
 * sets the activity's presenter field.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.restaurant.presenter.TablewarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TablewareListActivity_MembersInjector implements MembersInjector<TablewareListActivity> {
  private final Provider<TablewarePresenter> mPresenterProvider;

  public TablewareListActivity_MembersInjector(Provider<TablewarePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TablewareListActivity> create(
      Provider<TablewarePresenter> mPresenterProvider) {
    return new TablewareListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TablewareListActivity instance) {
    // get() runs on every injection, so the provider's own scope decides whether activities
    // receive the same presenter or a new one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
