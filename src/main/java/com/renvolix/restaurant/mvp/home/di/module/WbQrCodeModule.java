/*
 * Binds the QR code screen's dependencies for Dagger: the view passed to the constructor and a
 * WbQrCodeModel created from the injected Retrofit, both under ActivityScope.
 */
package com.renvolix.restaurant.mvp.home.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.home.contract.WbQrCodeContract;
import com.renvolix.restaurant.mvp.home.model.WbQrCodeModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class WbQrCodeModule {
    /**
     * Set once in the constructor and returned unchanged by provideLoginView.
     */
    private WbQrCodeContract.View mView;
    public WbQrCodeModule(WbQrCodeContract.View view){
        mView = view;
    }
    @Provides
    @ActivityScope
    WbQrCodeContract.View provideLoginView(){
        return mView;
    }
    @Provides
    @ActivityScope
    WbQrCodeContract.Model provideLoginModel(Retrofit retrofit){
        return new WbQrCodeModel(retrofit);
    }
}
