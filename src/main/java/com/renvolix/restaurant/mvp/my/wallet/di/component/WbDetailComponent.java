/*
 * Activity-scoped Dagger component combining WbDetailModule with AppComponent's exposed bindings
 * to inject the three Wb activities: list, search list and advance detail.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.wallet.di.module.WbDetailModule;
import com.renvolix.restaurant.mvp.my.wallet.ui.wb.WbAdvanceDetailActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.wb.WbDetailListActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.wb.WbDetailSearchListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = WbDetailModule.class,dependencies = AppComponent.class)
public interface WbDetailComponent {
    /**
     * One overload per concrete activity class; adding a screen needs a new method here.
     */
    void inject(WbDetailListActivity activity);
    void inject(WbDetailSearchListActivity activity);
    void inject(WbAdvanceDetailActivity activity);
}
