/*
 * Hands a QrCodeActivity its WbQrCodePresenter for Dagger. The provider given at construction is
 * asked for a presenter on every injectMembers call, and the result is written through
 * BaseActivity's injector, which owns the mPresenter field that QrCodeActivity uses.
 */
package com.renvolix.restaurant.mvp.home.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.home.presenter.WbQrCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeActivity_MembersInjector implements MembersInjector<QrCodeActivity> {
  private final Provider<WbQrCodePresenter> mPresenterProvider;

  public QrCodeActivity_MembersInjector(Provider<WbQrCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QrCodeActivity> create(
      Provider<WbQrCodePresenter> mPresenterProvider) {
    return new QrCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QrCodeActivity instance) {
    // Runs during the inject call in QrCodeActivity.initData, which is why the presenter is only
    // usable after it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
