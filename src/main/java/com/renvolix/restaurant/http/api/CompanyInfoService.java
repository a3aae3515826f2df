/*
 * Retrofit declarations for company info: reading it, cancelling it, and adding, renaming and
 * deleting tableware types, each returning an RxJava Observable of BaseEntity.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.my.setting.company.entity.CompanyInfoEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface CompanyInfoService {

    @GET("api/ucenter/info/disInfo")
    Observable<BaseEntity<CompanyInfoEntity>> getCompanyInfo();

    @PUT("api/ucenter/info/cancelCp")
    Observable<BaseEntity<String>> cancelCompany();

    @FormUrlEncoded
    @POST("api/ucenter/setting/tablewareType")
    Observable<BaseEntity<Integer>> addTablewareType(@Field("typeName") String TablewareName);

    /**
     * Add, update and delete share one path and differ only by HTTP method; update sends both the
     * id and the new typeName as form fields.
     */
    @FormUrlEncoded
    @PUT("api/ucenter/setting/tablewareType")
    Observable<BaseEntity<Integer>> updateTablewareType(@Field("id") Integer id,
                                                        @Field("typeName") String TablewareName);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/ucenter/setting/tablewareType", hasBody = true)
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<BaseEntity<Integer>> deleteTablewareType(@Field("id") Integer id);

}
