/*
 * Supplies a TablewareAddActivity with its presenter. Each injectMembers call takes one
 * TablewarePresenter from the stored provider and passes it to the base-activity injector, which
 * assigns it to the activity's presenter field.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.restaurant.presenter.TablewarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TablewareAddActivity_MembersInjector implements MembersInjector<TablewareAddActivity> {
  private final Provider<TablewarePresenter> mPresenterProvider;

  public TablewareAddActivity_MembersInjector(Provider<TablewarePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TablewareAddActivity> create(
      Provider<TablewarePresenter> mPresenterProvider) {
    return new TablewareAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TablewareAddActivity instance) {
    // get() is called on every injection, so the provider decides whether two activities share one
    // presenter instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
