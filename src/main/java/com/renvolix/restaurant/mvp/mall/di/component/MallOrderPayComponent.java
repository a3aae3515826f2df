/*
 * Declares the order-pay graph: MallOrderPayModule's bindings plus AppComponent as a dependency,
 * so Retrofit comes from the app graph and inject fills the activity's presenter.
 */
package com.renvolix.restaurant.mvp.mall.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.mall.di.module.MallOrderPayModule;
import com.renvolix.restaurant.mvp.mall.ui.activity.activity.MallOrderPayActivity;

import dagger.Component;

/**
 * Scoped to one component instance, which is built per MallOrderPayActivity.
 */
@ActivityScope
@Component(modules = {MallOrderPayModule.class}, dependencies = {AppComponent.class})
public interface MallOrderPayComponent {
    // Only this activity type can be injected; any other class needs its own method here.
    void inject(MallOrderPayActivity activity);
}
