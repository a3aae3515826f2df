/*
 * Declares an activity-scoped Dagger component that takes shared objects from AppComponent, uses
 * AgreementModule, and fills a WebViewActivity's fields through inject.
 */
package com.renvolix.restaurant.mvp.my.setting.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.di.module.AgreementModule;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.WebViewActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = AgreementModule.class)
public interface AgreementComponent {

    void inject(WebViewActivity activity);
}
