/*
 * Activity-scoped Dagger component that builds its bindings from AdvanceModule plus whatever
 * AppComponent exposes, and injects the three advance activities declared below.
 */
package com.renvolix.restaurant.mvp.my.wallet.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.wallet.di.module.AdvanceModule;
import com.renvolix.restaurant.mvp.my.wallet.ui.money.AdvanceDetailActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.money.AdvanceListActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.money.AdvanceSearchListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AdvanceModule.class,dependencies = AppComponent.class)
public interface AdvanceComponent {
    /**
     * Each inject overload handles one concrete activity class, since Dagger members injection is
     * declared per type.
     */
    void inject(AdvanceListActivity activity);
    void inject(AdvanceDetailActivity activity);
    void inject(AdvanceSearchListActivity activity);
}
