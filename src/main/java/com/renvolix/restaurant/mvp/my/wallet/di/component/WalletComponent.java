/*
 * Activity-scoped Dagger component that takes WalletModule bindings plus those AppComponent
 * exposes, and injects only WalletDetailActivity.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.wallet.di.module.WalletModule;
import com.renvolix.restaurant.mvp.my.wallet.ui.WalletDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = WalletModule.class,dependencies = AppComponent.class)
public interface WalletComponent {
    void inject(WalletDetailActivity activity);
}
