/*
 * Declares a Dagger component, annotated @ActivityScope, that depends on AppComponent and uses
 * OrderModule to inject TotalOrderFragment and OrderSearchActivity. DaggerOrderComponent
 * implements it, and its Builder requires both the module and AppComponent.
 */
package com.renvolix.restaurant.mvp.settlement.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderModule;
import com.renvolix.restaurant.mvp.settlement.ui.activity.OrderSearchActivity;
import com.renvolix.restaurant.mvp.settlement.ui.fragment.subfragment.TotalOrderFragment;

import dagger.Component;

/**
 * 将OrderModule和TotalOrderFragment、OrderSearchActivity建立关系
 * AppComponent Component内的参数使用来注入的
 * Module 中的参数是用来提供实例的
 */
@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = {OrderModule.class})
public interface OrderComponent {

    void inject(TotalOrderFragment orderFragment);

    void inject(OrderSearchActivity orderSearchActivity);
}
