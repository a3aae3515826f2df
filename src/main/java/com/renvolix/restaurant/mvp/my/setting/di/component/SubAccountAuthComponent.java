/*
 * Declares an activity-scoped component that draws shared bindings such as Retrofit from
 * AppComponent and SubAccountAuthModule's view and model, and fills
 * SubAccountAuthSettingActivity's injected members.
 */
package com.renvolix.restaurant.mvp.my.setting.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountAuthModule;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SubAccountAuthSettingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SubAccountAuthModule.class)
public interface SubAccountAuthComponent {
    void inject(SubAccountAuthSettingActivity activity);
}
