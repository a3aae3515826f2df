/*
 * Retrofit declarations for store details: reading a store and its tableware type list, adding or
 * updating a store through caller-built request bodies, unlinking a store and deleting one by id.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.my.entity.RestaurantEntity;
import com.renvolix.restaurant.mvp.my.entity.TbTypeEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

/**
 * updateRestaurant and addRestaurant are the same PUT to the same path; only the body the caller
 * builds tells them apart.
 */
public interface RestaurantDetailService {

    /**
     * 获取门店信息
     */
    @GET("api/ucenter/info/detail")
    Observable<BaseEntity<RestaurantEntity>> getRestaurantDetail();

    /**
     * 获取餐具类型
     */
    @GET("api/ucenter/restauran/tablewareType")
    Observable<BaseEntity<List<TbTypeEntity>>> getTbTypeList();

    /**
     * 修改门店信息
     */
    @PUT("api/ucenter/restauran/addAndUpdateRes")
    Observable<BaseEntity<Integer>> updateRestaurant(@Body RequestBody body);

    /**
     * 新增门店信息
     */
    @PUT("api/ucenter/restauran/addAndUpdateRes")
    Observable<BaseEntity<Integer>> addRestaurant(@Body RequestBody body);

    /**
     * 取消关联门店
     */
    @FormUrlEncoded
    @PUT("api/ucenter/restauran/cancelRestaurant")
    Observable<BaseEntity<RestaurantEntity>> cancelRestaurant(@Field("id") int id);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/ucenter/restauran", hasBody = true)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    //删除门店
    Observable<BaseEntity<String>> deleteRestaurant(@Field("id") Integer id);

}
