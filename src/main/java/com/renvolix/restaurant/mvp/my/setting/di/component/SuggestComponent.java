/*
 * Declares an activity-scoped component that injects SuggestActivity using SuggestModule's view
 * and model plus the shared bindings AppComponent exposes.
 */
package com.renvolix.restaurant.mvp.my.setting.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.di.module.SuggestModule;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SuggestActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SuggestModule.class)
public interface SuggestComponent {
    void inject(SuggestActivity activity);
}
