/*
 * Fetches restaurant info over HTTP. getRestaurantInfo builds a MyService proxy from the mRetrofit
 * field inherited from BaseModel and composes RxSchedulers.ioMain onto the call.
 */
package com.renvolix.restaurant.mvp.my.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.MyService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.contract.MyContract;
import com.renvolix.restaurant.mvp.my.entity.RestaurantEntity;

import io.reactivex.Observable;

import retrofit2.Retrofit;

@ActivityScope
public class MyModel extends BaseModel implements MyContract.Model {
    public MyModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<RestaurantEntity>> getRestaurantInfo() {
        // A new MyService proxy is created on every call. As with any Retrofit Observable, the
        // request runs only once something subscribes, as MyPresenter does.
        return this.mRetrofit.create(MyService.class)
                .getRestaurantInfo()
                .compose(RxSchedulers.ioMain());
    }
}
