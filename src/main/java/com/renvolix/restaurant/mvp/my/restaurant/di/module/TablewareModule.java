/*
 * Dagger module for the tableware screen that returns the view given at construction and builds a
 * TablewareModel from the injected Retrofit, with both bindings under ActivityScope.
 */
package com.renvolix.restaurant.mvp.my.restaurant.di.module;

import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.mvp.my.restaurant.contract.TablewareContract;
import com.renvolix.restaurant.mvp.my.restaurant.model.TablewareModel;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class TablewareModule {
    public TablewareModule(TablewareContract.View mView) {
        this.mView = mView;
    }

    private TablewareContract.View mView;

    @ActivityScope
    @Provides
    TablewareContract.View provideLoginView(){
        return mView;
    }

    @ActivityScope
    @Provides
    TablewareContract.Model provideLoginModel(Retrofit retrofit) {

        // Builds a new model on each call; any reuse comes from scoping in the component.
        return new TablewareModel(retrofit);
    }
}
