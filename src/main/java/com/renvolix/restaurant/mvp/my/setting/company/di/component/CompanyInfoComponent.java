/*
 * Dagger component for the company-detail screen. It takes shared bindings such as Retrofit from
 * AppComponent, adds CompanyInfoModule's activity-scoped bindings, and injects
 * CompanyDetailActivity.
 */
package com.renvolix.restaurant.mvp.my.setting.company.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.setting.company.di.module.CompanyInfoModule;
import com.renvolix.restaurant.mvp.my.setting.company.ui.activity.CompanyDetailActivity;

import dagger.Component;

/**
 *
 * 公司信息页面dagger2组件管理类
 *
 */

@Component(dependencies = AppComponent.class, modules = CompanyInfoModule.class)
@ActivityScope
public interface CompanyInfoComponent {

    void inject(CompanyDetailActivity activity);
}
