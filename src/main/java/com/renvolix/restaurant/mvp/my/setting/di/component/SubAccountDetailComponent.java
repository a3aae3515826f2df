/*
 * Declares an activity-scoped component that combines AppComponent's shared bindings with
 * SubAccountDetailModule's view and model to inject SubAccountEditActivity.
 */
package com.renvolix.restaurant.mvp.my.setting.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountDetailModule;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SubAccountEditActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SubAccountDetailModule.class)
public interface SubAccountDetailComponent {
    void inject(SubAccountEditActivity activity);
}
