/*
 * Retrofit declarations for account settings: sending and checking SMS codes, changing the login
 * password, binding a new phone, checking and performing account cancellation, and reading a
 * company phone number. Each returns an RxJava Observable of BaseEntity; @Field values form the
 * request body and @Query values go into the URL.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.my.setting.account.entity.CancellationEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AccountInfoService {

    @FormUrlEncoded
    @POST("api/ucenter/setting/sendSms")
    //发送验证码
    Observable<BaseEntity<String>> sendSms(@Field("phone") String phone, @Field("handleType") int handleType, @Field("type") int type);

    @GET("api/ucenter/setting/checkSms")
    //验证短信是否正确
    Observable<BaseEntity<String>> checkSms(@Query("sms") String sms);

    @FormUrlEncoded
    @PUT("api/ucenter/setting/disinfectionPassword")
    //修改登录密码
    Observable<BaseEntity<String>> disinfectionPassword(@Field("sms") String sms, @Field("password") String password);

    @GET("api/ucenter/setting/checkLogout")
    //检查账号注销的流程
    Observable<BaseEntity<CancellationEntity>> checkCancellationAccount();

    /**
     * The RequestBody is sent as the caller built it, including its media type.
     */
    @PUT("api/ucenter/setting/disinfectionPhone")
    //绑定新手机
    Observable<BaseEntity<String>> disinfectionPhone(@Body RequestBody info);

    @HTTP(method = "DELETE", path = "api/ucenter/setting/logout", hasBody = true)
    @Headers("Content-Type:application/x-www-form-urlencoded")
    //账号注销
    Observable<BaseEntity<Integer>> cancellationAccount();

    @GET("api/ucenter/setting/phone")
    Observable<BaseEntity<String>> getCompanyPhone();
}
