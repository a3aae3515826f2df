/*
 * Declares the @ActivityScope Dagger component that combines Retrofit from AppComponent with
 * OrderPayModule bindings to inject only PaySuccessActivity, implemented by
 * DaggerOrderPayComponent.
 */
package com.renvolix.restaurant.mvp.settlement.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderPayModule;
import com.renvolix.restaurant.mvp.settlement.ui.activity.PaySuccessActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {OrderPayModule.class})
public interface OrderPayComponent {
    void inject(PaySuccessActivity paySuccessActivity);
}
