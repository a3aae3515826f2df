/*
 * Supplies the home screen's dependencies to Dagger: the view passed to the constructor and a
 * HomeModel built on the injected Retrofit, both bound under ActivityScope.
 */
package com.renvolix.restaurant.mvp.home.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.home.contract.HomeContract;
import com.renvolix.restaurant.mvp.home.model.HomeModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class HomeModule {
    /**
     * Set once in the constructor and returned unchanged by provideLoginView.
     */
    private HomeContract.View mView;
    public HomeModule(HomeContract.View view){
        mView = view;
    }
    @Provides
    @ActivityScope
    HomeContract.View provideLoginView(){
        return mView;
    }
    @Provides
    @ActivityScope
    HomeContract.Model provideLoginModel(Retrofit retrofit){
        return new HomeModel(retrofit);
    }
}
