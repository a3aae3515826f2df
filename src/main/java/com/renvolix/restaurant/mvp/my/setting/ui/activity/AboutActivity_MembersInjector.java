/*
 * Dagger members injector for AboutActivity: it takes a VersionPresenter from its provider and
 * stores it through the base class's injector, because the presenter field belongs to
 * BaseVersionCheckActivity rather than to this activity.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import com.renvolix.restaurant.base.BaseVersionCheckActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.setting.presenter.VersionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<VersionPresenter> mPresenterProvider;

  public AboutActivity_MembersInjector(Provider<VersionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<VersionPresenter> mPresenterProvider) {
    return new AboutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Each injected instance gets its own get() call on the provider.
    BaseVersionCheckActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
