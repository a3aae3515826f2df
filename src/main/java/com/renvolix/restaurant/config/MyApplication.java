package com.renvolix.restaurant.config;

import android.app.Application;

import com.renvolix.restaurant.di.component.AppComponent;
import com.renvolix.restaurant.di.component.DaggerAppComponent;
import com.renvolix.restaurant.di.moudle.AppModule;

/**
 * The app: a static instance for the code that has no Context (SpUtil, ToastUtils, the
 * download), and the app-wide Dagger component that holds Retrofit.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private AppComponent appComponent;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate and before the component is built. getInstance returns null
        // until this line runs.
        instance = this;
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        appComponent.inject(this);
    }

    public AppComponent getAppComponent() {
        // Null until onCreate has built the component.
        return appComponent;
    }
}
