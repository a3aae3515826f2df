/*
 * Dagger members injector for BaseVersionCheckActivity. It writes the presenter into the field
 * inherited from BaseActivity, and the static injectMPresenter lets a subclass's injector do the
 * same write without holding an instance of this class.
 */
package com.renvolix.restaurant.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field that BaseVersionCheckActivity inherits from BaseActivity.
 */
public final class BaseVersionCheckActivity_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseVersionCheckActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseVersionCheckActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseVersionCheckActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseVersionCheckActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseVersionCheckActivity<P> instance) {
    // get() is called each time, so whether screens share a presenter depends on the provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends BasePresenter> void injectMPresenter(
      BaseVersionCheckActivity<P> instance, P mPresenter) {
    // A direct write to the inherited protected field, which works because both classes sit in
    // this package.
    instance.mPresenter = mPresenter;
  }
}
