/*
 * Declares the activity-scoped Dagger component that injects the presenter into the four password
 * and SMS login activities. It takes its bindings from LoginModule and takes Retrofit from the
 * AppComponent it depends on. There is one inject overload per activity type, and the scope is why
 * the model and view are held once per component instance.
 */
package com.renvolix.restaurant.mvp.login.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.login.di.module.LoginModule;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginForgetPwdActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginInputSmsActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginPwdActivity;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginResetPwdActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {

    void inject(LoginInputSmsActivity loginInputSmsActivity);
    void inject(LoginPwdActivity loginPwdActivity);
    void inject(LoginForgetPwdActivity loginForgetPwdActivity);
    void inject(LoginResetPwdActivity loginResetPwdActivity);

}
