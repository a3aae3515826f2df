/*
 * Retrofit declarations that upload the merchant's latitude and longitude as form strings and read
 * a background location state returned as an Integer.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface LocationService {

    /**1.上传商户位置*/
    @FormUrlEncoded
    @POST("api/common/lbs")
    Observable<BaseEntity<String>> updateLocation(@Field("lat") String lat,
                                                  @Field("lon") String lon);

    /**2.判断是否开启了后台位置定位权限*/
    @GET("api/common/lbsState")
    Observable<BaseEntity<Integer>> checkLocation();

}
