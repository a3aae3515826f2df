/*
 * Activity-scoped Dagger component built on AppComponent and RestaurantDetailModule. Its two
 * inject overloads let the same module configuration supply presenters to both
 * RestaurantDetailAbstractActivity and UpdateRestaurantActivity.
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.RestaurantDetailModule;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.RestaurantDetailAbstractActivity;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.UpdateRestaurantActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RestaurantDetailModule.class)
public interface RestaurantDetailComponent {
    void inject(RestaurantDetailAbstractActivity activity);
    void inject(UpdateRestaurantActivity activity);

}
