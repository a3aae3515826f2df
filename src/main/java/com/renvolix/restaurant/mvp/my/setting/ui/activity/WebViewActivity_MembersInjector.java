/*
 * Supplies WebViewActivity with its AgreementPresenter: create wraps a presenter provider, and
 * injectMembers takes one presenter from it and passes it to the base-activity injector, which
 * fills the presenter field inherited from BaseActivity.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.setting.presenter.AgreementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector
    implements MembersInjector<WebViewActivity> {
  private final Provider<AgreementPresenter> mPresenterProvider;

  public WebViewActivity_MembersInjector(Provider<AgreementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<AgreementPresenter> mPresenterProvider) {
    return new WebViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // The provider is asked again on every injection, so each call sets whatever instance the
    // provider hands out at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
