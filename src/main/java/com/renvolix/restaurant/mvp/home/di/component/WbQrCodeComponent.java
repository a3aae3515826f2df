/*
 * Declares the activity-scoped component that combines WbQrCodeModule with AppComponent to inject
 * the presenter into QrCodeActivity. It serves only that activity.
 */
package com.renvolix.restaurant.mvp.home.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.home.di.module.WbQrCodeModule;
import com.renvolix.restaurant.mvp.home.ui.activity.QrCodeActivity;

import dagger.Component;

@ActivityScope
@Component(modules = {WbQrCodeModule.class}, dependencies = {AppComponent.class})
public interface WbQrCodeComponent {
    void inject(QrCodeActivity activity);
}
