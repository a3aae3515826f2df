/*
 * Activity-scoped Dagger component combining AppComponent with TablewareModule. The two inject
 * overloads let the list and add tableware activities both receive presenters built from the same
 * module configuration.
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.TablewareModule;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.TablewareAddActivity;
import com.renvolix.restaurant.mvp.my.restaurant.ui.activity.TablewareListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TablewareModule.class)
public interface TablewareComponent {
    void inject(TablewareListActivity activity);
    void inject(TablewareAddActivity activity);

}
