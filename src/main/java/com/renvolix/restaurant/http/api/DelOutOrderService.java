/*
 * Retrofit declarations for delivery orders: a paged list filtered by state and order number, a
 * check call with an optional failure cause, and a detail lookup by id.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.delivery.entity.OrderDetailEntity;
import com.renvolix.restaurant.mvp.delivery.entity.OrderEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface DelOutOrderService {

    /**
     * All four parameters are boxed, so any passed as null is dropped from the query instead of
     * being sent.
     */
    @GET("api/order/list")
    Observable<BaseEntity<List<OrderEntity>>> getList(@Query("currPage") Integer currPage,
                                                      @Query("pageSize") Integer pageSize,
                                                      @Query("state") Integer state,
                                                      @Query("orderSn") String orderSn);


    /**
     * type is a primitive and always sent; a null failCause is left out of the form body.
     */
    @FormUrlEncoded
    @PUT("api/order/check")
    Observable<BaseEntity<Integer>> checkOrder(@Field("id") Integer id,
                                               @Field("type") int type,
                                               @Field("failCause") String failCause);

    @GET("api/order/detail")
    Observable<BaseEntity<OrderDetailEntity>> getOrderDetail(@Query("id") int id);

}
