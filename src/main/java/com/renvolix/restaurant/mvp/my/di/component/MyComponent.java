/*
 * Dagger component for MyFragment. inject fills the fragment's injected fields from MyModule's
 * bindings, and the Retrofit that MyModule needs must be exposed by the AppComponent dependency.
 */
package com.renvolix.restaurant.mvp.my.di.component;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.di.module.MyModule;
import com.renvolix.restaurant.mvp.my.ui.fragment.MyFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = MyModule.class)
public interface MyComponent {
    void inject(MyFragment myFragment);
}
