/*
 * Declares the pay-state graph: MallPayStateModule's bindings plus AppComponent as a dependency,
 * so Retrofit comes from the app graph and inject fills MallOrderPayCompleteActivity's presenter.
 */
package com.renvolix.restaurant.mvp.mall.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.mall.di.module.MallPayStateModule;
import com.renvolix.restaurant.mvp.mall.ui.activity.activity.MallOrderPayCompleteActivity;

import dagger.Component;

/**
 * Scoped to one component instance, which is built per MallOrderPayCompleteActivity.
 */
@ActivityScope
@Component(modules = {MallPayStateModule.class}, dependencies = {AppComponent.class})
public interface MallPayStateComponent {
    // Only this activity type can be injected; any other class needs its own method here.
    void inject(MallOrderPayCompleteActivity activity);
}
