/*
 * Wraps five restaurant requests: add, fetch, update, cancel and check. Each is a
 * RestaurantService call on the Retrofit held by BaseModel, composed with RxSchedulers.ioMain and
 * returned for RestaurantDetailPresenter to subscribe to. The methods share no state beyond that
 * Retrofit instance, so they need no call order.
 */
package com.renvolix.restaurant.mvp.my.restaurant.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.RestaurantService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.restaurant.contract.RestaurantDetailContract;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestaurantEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * @ClassName: RestaurantDetailModel
 */
@ActivityScope
public class RestaurantDetailModel extends BaseModel implements RestaurantDetailContract.Model {
    public RestaurantDetailModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<Integer>> addRestaurant(RequestBody body) {
        // The RequestBody goes to the service exactly as given; this layer builds or checks
        // nothing in it.
        return mRetrofit.create(RestaurantService.class).addRestaurant(body)
                .compose(RxSchedulers.<BaseEntity<Integer>>ioMain());
    }

    @Override
    public Observable<BaseEntity<RestaurantEntity>> getRestaurantDetail() {
        // Same request as RestDetailModel.getRestaurantDetail, with no id argument.
        return mRetrofit.create(RestaurantService.class).getRestaurantDetail()
                .compose(RxSchedulers.<BaseEntity<RestaurantEntity>>ioMain());
    }

    @Override
    public Observable<BaseEntity<Integer>> updateRestaurant(RequestBody body) {
        return mRetrofit.create(RestaurantService.class).updateRestaurant(body)
                .compose(RxSchedulers.<BaseEntity<Integer>>ioMain());
    }

    @Override
    public Observable<BaseEntity<Integer>> cancelRestaurant(Integer restId) {
        // restId is boxed, so a null value reaches the service call unchanged.
        return mRetrofit.create(RestaurantService.class).cancelRestaurant(restId)
                .compose(RxSchedulers.<BaseEntity<Integer>>ioMain());
    }

    @Override
    public Observable<BaseEntity<Integer>> checkRestaurant(Integer restId, int status, String reason) {
        // The three arguments go to the service in the order restId, status, reason; this layer
        // puts no range or meaning on status.
        return mRetrofit.create(RestaurantService.class).checkRestaurant(restId,status,reason)
                .compose(RxSchedulers.<BaseEntity<Integer>>ioMain());
    }
}
