/*
 * Supplies the restaurant-detail request for RestDetailPresenter: its one request method builds a
 * RestaurantService proxy from the Retrofit instance inherited from BaseModel. It returns the
 * getRestaurantDetail stream after composing it with RxSchedulers.ioMain, and the presenter
 * subscribes to it.
 */
package com.renvolix.restaurant.mvp.my.restaurant.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.RestaurantService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.restaurant.contract.RestDetailContract;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestaurantEntity;

import io.reactivex.Observable;

import retrofit2.Retrofit;

@ActivityScope
public class RestDetailModel extends BaseModel implements RestDetailContract.Model {

    public RestDetailModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<RestaurantEntity>> getRestaurantDetail() {
        // The proxy is created anew on each call rather than kept in a field.
        return mRetrofit.create(RestaurantService.class)
                .getRestaurantDetail()
                .compose(RxSchedulers.<BaseEntity<RestaurantEntity>>ioMain());
    }
}
