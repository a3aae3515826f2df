/*
 * Declares an activity-scoped component that injects AboutActivity using VersionModule's view and
 * model plus the shared bindings AppComponent exposes.
 */
package com.renvolix.restaurant.mvp.my.setting.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.di.module.VersionModule;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.AboutActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VersionModule.class)
public interface VersionComponent {
    void inject(AboutActivity activity);
}
