/*
 * Retrofit declarations for login flows: password and SMS login with caller-built request bodies,
 * sending and checking SMS codes, resetting the password with an SMS code, logging out and one
 * further GET. Every call is typed to return a LoginUserInfoEntity inside BaseEntity, wrapped in
 * an RxJava Observable.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.login.entity.LoginUserInfoEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface LoginService {
    /**
     * 密码登录
     */
    @POST("api/login/pwdLogin")
    Observable<BaseEntity<LoginUserInfoEntity>> pwdlogin(@Body RequestBody info);


    /**
     * 短信登录
     */
    @POST("api/login/smsLogin")
    Observable<BaseEntity<LoginUserInfoEntity>> smsLogin(@Body RequestBody info);

    /**
     * phone and type are sent as form fields; type is a primitive int, so it always appears in the
     * body.
     */
    @FormUrlEncoded
    @POST("api/login/sendSms")
    Observable<BaseEntity<LoginUserInfoEntity>> sendSms(@Field("phone") String phone,
                                                        @Field("type") int type);
    /**
     * 修改密码
     */
    @FormUrlEncoded
    @PUT("api/login/password")
    Observable<BaseEntity<LoginUserInfoEntity>>
    updatePassword(@Field("phone") String phone, @Field("password") String password
            , @Field("sms") String sms);
    /**
     * 验证短信是否有效
     */
    @GET("api/login/checkSms")
    Observable<BaseEntity<LoginUserInfoEntity>>
    checkSms(@Query("phone") String phone, @Query("sms") String sms);
    /**
     * 退出登录
     */
    @POST("api/login/logou")
    Observable<BaseEntity<LoginUserInfoEntity>>
    loginOut();

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's own path.
     */
    @GET("cozing")
    Observable<BaseEntity<LoginUserInfoEntity>>
    serviceApi();
}
