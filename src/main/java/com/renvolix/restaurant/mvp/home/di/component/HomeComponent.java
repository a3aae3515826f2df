/*
 * Declares the activity-scoped component that builds on AppComponent and HomeModule to inject a
 * presenter into both HomeFragment and HomeActivity. Its scoped providers live as long as one
 * component instance.
 */
package com.renvolix.restaurant.mvp.home.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.home.di.module.HomeModule;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.home.ui.fragment.HomeFragment;

import dagger.Component;

@ActivityScope
@Component(modules = {HomeModule.class}, dependencies = {AppComponent.class})
public interface HomeComponent {
    void inject(HomeFragment fragment);

    void inject(HomeActivity homeActivity);
}
