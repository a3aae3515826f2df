/*
 * A Dagger members injector that sets TotalOrderFragment's inherited mPresenter field from the
 * given OrderPresenter provider.
 */
package com.renvolix.restaurant.mvp.settlement.ui.fragment.subfragment;

import com.renvolix.restaurant.base.BaseLazyFragment_MembersInjector;
import com.renvolix.restaurant.mvp.settlement.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TotalOrderFragment_MembersInjector implements MembersInjector<TotalOrderFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public TotalOrderFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TotalOrderFragment> create(Provider<OrderPresenter> mPresenterProvider) {
    return new TotalOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TotalOrderFragment instance) {
    // The provider is asked for a presenter on every injectMembers call. Whether that yields a new
    // or shared instance depends on how the provider is scoped.
    BaseLazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
