/*
 * Declares the @ActivityScope Dagger component built on AppComponent and UseWbModule that injects
 * PayUseWbActivity and PayTypeActivity. DaggerUseWbComponent gives both the same presenter type,
 * backed by one shared model and view.
 */
package com.renvolix.restaurant.mvp.settlement.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.settlement.di.module.UseWbModule;
import com.renvolix.restaurant.mvp.settlement.ui.activity.PayTypeActivity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.PayUseWbActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {UseWbModule.class})
public interface UseWbComponent {
    void inject(PayUseWbActivity payUseWbActivity);

    void inject(PayTypeActivity payTypeActivity);
}
