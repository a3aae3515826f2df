/*
 * Dagger members injector that fills the mPresenter field of an AccountResetPwdActivity with an
 * AccountInfoPresenter taken from its provider.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import com.renvolix.restaurant.base.BaseActivity_MembersInjector;
import com.renvolix.restaurant.mvp.my.setting.account.presenter.AccountInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountResetPwdActivity_MembersInjector implements MembersInjector<AccountResetPwdActivity> {
    private final Provider<AccountInfoPresenter> mPresenterProvider;

    public AccountResetPwdActivity_MembersInjector(Provider<AccountInfoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AccountResetPwdActivity> create(Provider<AccountInfoPresenter> mPresenterProvider) {
        return new AccountResetPwdActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AccountResetPwdActivity instance) {
        // Writes through BaseActivity_MembersInjector because the field is declared in
        // BaseActivity; a presenter is requested from the provider each time this runs.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
