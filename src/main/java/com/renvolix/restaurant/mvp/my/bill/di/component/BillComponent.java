/*
 * Declares the @ActivityScope injector for the bill list, detail and search-list activities, built
 * on AppComponent and BillModule; each inject call fills in that activity's members from this
 * component's bindings.
 */
package com.renvolix.restaurant.mvp.my.bill.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.bill.di.module.BillModule;
import com.renvolix.restaurant.mvp.my.bill.ui.activity.BillDetailActivity;
import com.renvolix.restaurant.mvp.my.bill.ui.activity.BillListActivity;
import com.renvolix.restaurant.mvp.my.bill.ui.activity.BillSearchListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BillModule.class)
public interface BillComponent {

    void inject(BillListActivity activity);

    void inject(BillDetailActivity activity);

    void inject(BillSearchListActivity activity);

}
