/*
 * Declares the injection graph for the account setting screens. It is built on an AppComponent and
 * an AccountInfoModule under ActivityScope, and it fills the presenter of each of the six
 * activities listed below. Scoped bindings from the module are cached per component instance, so
 * activities injected through one component share them.
 */
package com.renvolix.restaurant.mvp.my.setting.account.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.account.di.module.AccountInfoModule;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountCheckSmsActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountInputNewPhoneActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountInputPhoneActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountInputSmsActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountResetPwdActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountUpdatePhoneActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AccountInfoModule.class)
public interface AccountInfoComponent {

    /**
     * Each overload takes a concrete activity type, so an activity not listed here cannot be
     * injected through this component.
     */
    void inject(AccountUpdatePhoneActivity activity);

    void inject(AccountCheckSmsActivity activity);

    void inject(AccountInputPhoneActivity activity);

    void inject(AccountInputNewPhoneActivity activity);

    void inject(AccountInputSmsActivity activity);

    void inject(AccountResetPwdActivity activity);
}
