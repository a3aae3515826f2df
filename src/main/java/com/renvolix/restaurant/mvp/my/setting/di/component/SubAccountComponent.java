/*
 * Declares an activity-scoped component that combines AppComponent's shared bindings with
 * SubAccountModule's view and model to fill SubAccountManagerActivity's injected members.
 */
package com.renvolix.restaurant.mvp.my.setting.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountModule;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SubAccountManagerActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SubAccountModule.class)
public interface SubAccountComponent {
    void inject(SubAccountManagerActivity activity);
}
