/*
 * Dagger members injector that fills the mPresenter field of an AccountInputSmsActivity with an
 * AccountInfoPresenter taken from the provider it was built with.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.setting.account.presenter.AccountInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInputSmsActivity_MembersInjector implements MembersInjector<AccountInputSmsActivity> {
    private final Provider<AccountInfoPresenter> mPresenterProvider;

    public AccountInputSmsActivity_MembersInjector(Provider<AccountInfoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AccountInputSmsActivity> create(Provider<AccountInfoPresenter> mPresenterProvider) {
        return new AccountInputSmsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AccountInputSmsActivity instance) {
        // Hands the field write to BaseActivity_MembersInjector because mPresenter belongs to
        // BaseActivity; the provider is asked for a presenter on every call.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
