/*
 * Declares the @ActivityScope Dagger component that takes Retrofit from AppComponent and bindings
 * from OrderDetailModule to inject OrderDetailActivity and RejectActivity.
 * DaggerOrderDetailComponent implements it with one presenter type for both targets.
 */
package com.renvolix.restaurant.mvp.settlement.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderDetailModule;
import com.renvolix.restaurant.mvp.settlement.ui.activity.OrderDetailActivity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.RejectActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {OrderDetailModule.class})
public interface OrderDetailComponent {
    void inject(OrderDetailActivity orderDetailActivity);

    void inject(RejectActivity rejectActivity);
}
