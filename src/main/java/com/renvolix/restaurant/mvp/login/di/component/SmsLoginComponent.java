/*
 * Declares the activity-scoped component that injects LoginSmsActivity, combining SmsLoginModule
 * with the Retrofit supplied by the AppComponent it depends on.
 */
package com.renvolix.restaurant.mvp.login.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.login.di.module.SmsLoginModule;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginSmsActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SmsLoginModule.class)
public interface SmsLoginComponent {

    void inject(LoginSmsActivity loginSmsActivity);

}
