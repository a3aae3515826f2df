/*
 * Injects AdvanceDetailActivity's presenter. Each injectMembers call takes a value from the stored
 * provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which sets the
 * presenter field that the activity inherits. Instances are built through create, which only wraps
 * the constructor.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.money;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.wallet.presenter.AdvancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvanceDetailActivity_MembersInjector implements MembersInjector<AdvanceDetailActivity> {
  private final Provider<AdvancePresenter> mPresenterProvider;

  public AdvanceDetailActivity_MembersInjector(Provider<AdvancePresenter> mPresenterProvider) {  
    
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AdvanceDetailActivity> create(Provider<AdvancePresenter> mPresenterProvider) {
      return new AdvanceDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AdvanceDetailActivity instance) {
    // The provider is read on every call, so each injected activity receives whatever value the
    // provider returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
