/*
 * Dagger members injector for SubAccountAuthSettingActivity. Each injectMembers call takes a
 * SubAccountAuthPresenter from the provider and stores it through BaseActivity's injector, since
 * the presenter field belongs to BaseActivity. create() is a static alternative to the
 * constructor.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.setting.presenter.SubAccountAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubAccountAuthSettingActivity_MembersInjector implements MembersInjector<SubAccountAuthSettingActivity> {
  private final Provider<SubAccountAuthPresenter> mPresenterProvider;

  public SubAccountAuthSettingActivity_MembersInjector(Provider<SubAccountAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubAccountAuthSettingActivity> create(
      Provider<SubAccountAuthPresenter> mPresenterProvider) {
    return new SubAccountAuthSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubAccountAuthSettingActivity instance) {
    // The provider is asked again for every instance injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
