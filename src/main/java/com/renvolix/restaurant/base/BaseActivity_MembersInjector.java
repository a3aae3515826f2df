/*
 * Dagger members injector for BaseActivity: injectMembers asks the provider for a presenter and
 * writes it into the protected field. The static create and injectMPresenter let other injectors
 * reuse the field write without holding an instance of this class.
 */
package com.renvolix.restaurant.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field declared by BaseActivity; the per-screen injectors call injectMPresenter.
 */
public final class BaseActivity_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // get() is called on every injection, so whether two screens share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseActivity<P> instance, P mPresenter) {
    // A direct field write, which works because this class sits in the package of the protected
    // field.
    instance.mPresenter = mPresenter;
  }
}
