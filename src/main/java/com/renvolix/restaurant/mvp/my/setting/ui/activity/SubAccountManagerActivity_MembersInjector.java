/*
 * Gives a SubAccountManagerActivity its presenter. Each injectMembers call takes one value from
 * the provider and passes it to the base activity's presenter setter, so whether instances are
 * shared depends on the provider's scope.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.setting.presenter.SubAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubAccountManagerActivity_MembersInjector implements MembersInjector<SubAccountManagerActivity> {
  private final Provider<SubAccountPresenter> mPresenterProvider;

  public SubAccountManagerActivity_MembersInjector(Provider<SubAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<SubAccountManagerActivity> create(Provider<SubAccountPresenter> mPresenterProvider) {
    return new SubAccountManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubAccountManagerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
