/*
 * Injects the presenter into CompanyDetailActivity. Each injectMembers call takes a presenter from
 * the provider and hands it to BaseActivity_MembersInjector.injectMPresenter for the activity
 * instance.
 */
package com.renvolix.restaurant.mvp.my.setting.company.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.setting.company.presenter.CompanyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyDetailActivity_MembersInjector
    implements MembersInjector<CompanyDetailActivity> {
  private final Provider<CompanyInfoPresenter> mPresenterProvider;

  public CompanyDetailActivity_MembersInjector(Provider<CompanyInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanyDetailActivity> create(
      Provider<CompanyInfoPresenter> mPresenterProvider) {
    return new CompanyDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyDetailActivity instance) {
    // Asks the provider for a presenter on each injection; this class keeps no instance of its
    // own.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
