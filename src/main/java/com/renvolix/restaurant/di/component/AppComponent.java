/*
 * Dagger component scoped @Singleton and built from AppModule; it can inject an Application and
 * exposes its Retrofit and OkHttpClient.
 */
package com.renvolix.restaurant.di.component;

import android.app.Application;

import com.renvolix.restaurant.di.moudle.AppModule;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    void inject(Application application);

    Retrofit retrofit();

    OkHttpClient okHttpClient();
}
