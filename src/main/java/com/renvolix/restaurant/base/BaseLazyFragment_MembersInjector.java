/*
 * Dagger members injector for BaseLazyFragment: injectMembers asks the provider for a presenter
 * and writes it into the protected field. The static create and injectMPresenter let a fragment's
 * component reuse the field write without holding an instance of this class.
 */
package com.renvolix.restaurant.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field declared by BaseLazyFragment; the fragment components call injectMPresenter.
 */
public final class BaseLazyFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseLazyFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseLazyFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseLazyFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseLazyFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseLazyFragment<P> instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseLazyFragment<P> instance, P mPresenter) {
    // A direct field write, which works because this class is in the same package as the protected
    // field.
    instance.mPresenter = mPresenter;
  }
}
