/*
 * Declares the injection entry points for TotalOrderFragment and OrderSearchActivity, taking
 * Retrofit from AppComponent and bindings from OrderModule; ActivityScope lets scoped bindings
 * exist once per component instance.
 */
package com.renvolix.restaurant.mvp.delivery.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.delivery.di.module.OrderModule;
import com.renvolix.restaurant.mvp.delivery.ui.activity.OrderSearchActivity;
import com.renvolix.restaurant.mvp.delivery.ui.fragment.subfragment.TotalOrderFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = OrderModule.class)
public interface OrderComponent {
    void inject(TotalOrderFragment totalOrderFragment);
    void inject(OrderSearchActivity orderSearchActivity);

}
