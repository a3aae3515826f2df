/*
 * Activity-scoped Dagger component that depends on AppComponent and RestDetailModule, and exposes
 * one injection target, RestDetailActivity, which receives its presenter through inject.
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.RestDetailModule;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.RestDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RestDetailModule.class)
public interface RestDetailComponent {
    void inject(RestDetailActivity activity);
}
