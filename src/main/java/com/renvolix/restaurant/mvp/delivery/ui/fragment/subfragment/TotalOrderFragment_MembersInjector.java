/*
 * Gives a TotalOrderFragment its OrderPresenter. Each injectMembers call takes one presenter from
 * the provider and stores it through the base fragment's injector, which sets the mPresenter field
 * that TotalOrderFragment.inject checks for null.
 */
package com.renvolix.restaurant.mvp.delivery.ui.fragment.subfragment;

import com.renvolix.restaurant.base.BaseLazyFragment_MembersInjector;
import com.renvolix.restaurant.mvp.delivery.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TotalOrderFragment_MembersInjector
    implements MembersInjector<TotalOrderFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public TotalOrderFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TotalOrderFragment> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new TotalOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TotalOrderFragment instance) {
    // The provider is asked once per injection.
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
