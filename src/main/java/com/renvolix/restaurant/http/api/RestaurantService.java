/*
 * Retrofit interface for the store's own record: reading it, adding or editing it, cancelling the
 * link, setting its review status, and its tableware types. Each call returns an Observable of the
 * BaseEntity envelope, which BaseObserver unwraps, and sends nothing until it is subscribed.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestaurantEntity;
import com.renvolix.restaurant.mvp.my.restaurant.entity.TbTypeEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface RestaurantService {

    /**
     * 获取门店信息
     */
    @GET("api/ucenter/info/detail")
    Observable<BaseEntity<RestaurantEntity>> getRestaurantDetail();

    /**
     * 新增门店信息
     */
    @PUT("api/ucenter/restauran/addAndUpdateRes")
    Observable<BaseEntity<Integer>> addRestaurant(@Body RequestBody body);

    /**
     * 修改门店信息
     */
    @PUT("api/ucenter/restauran/addAndUpdateRes")
    Observable<BaseEntity<Integer>> updateRestaurant(@Body RequestBody body);

    /**
     * 取消关联门店
     */
    @FormUrlEncoded
    @PUT("api/ucenter/restauran/cancelRestaurant")
    Observable<BaseEntity<Integer>> cancelRestaurant(@Field("id") Integer id);

    /**
     * 修改门店审核状态 0待审核/1已通过/2已驳回
     */
    @FormUrlEncoded
    @PUT("api/ucenter/restauran/checkRestaurant")
    Observable<BaseEntity<Integer>> checkRestaurant(@Field("id") Integer id,
                                                    @Field("status") int status,
                                                    @Field("remark") String remark);

    /**
     * 获取餐具类型
     */
    @GET("api/ucenter/restauran/tablewareType")
    Observable<BaseEntity<List<TbTypeEntity>>> getTbTypeList();

    /**
     * 添加门店餐具类型
     */
    @POST("api/ucenter/restauran/tableware")
    Observable<BaseEntity<Integer>> addTablewareType(@Body RequestBody body);

    /**
     * 修改门店餐具类型
     */
    @PUT("api/ucenter/restauran/tableware")
    Observable<BaseEntity<Integer>> updateTablewareType(@Body RequestBody body);

    /**
     * 删除门店餐具类型
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/ucenter/restauran/tableware", hasBody = true)
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<BaseEntity<Integer>> deleteTablewareType(@Field("id") Integer id);

}
