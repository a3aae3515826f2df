/*
 * Declares injection into OrderDetailActivity and RejectActivity, pulling Retrofit from
 * AppComponent and bindings from OrderDetailModule; under ActivityScope each scoped binding is
 * created at most once per component instance.
 */
package com.renvolix.restaurant.mvp.delivery.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.delivery.di.module.OrderDetailModule;
import com.renvolix.restaurant.mvp.delivery.ui.activity.OrderDetailActivity;
import com.renvolix.restaurant.mvp.delivery.ui.activity.RejectActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = OrderDetailModule.class)
public interface OrderDetailComponent {
    void inject(OrderDetailActivity orderDetailActivity);
    void inject(RejectActivity rejectActivity);
}
