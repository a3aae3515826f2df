/*
 * Retrofit declaration that loads the operator's RestaurantEntity by GET, wrapped in BaseEntity
 * inside an RxJava Observable.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.my.entity.RestaurantEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface MyService {

    /**
     * 获取经营者信息
     */
    @GET("api/ucenter/info")
    Observable<BaseEntity<RestaurantEntity>> getRestaurantInfo();

}
