/*
 * Retrofit declarations for the home screen: summary statistics, a payment QR code with or without
 * a preset amount, and payment records for a createTime value.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.home.entity.HomeEntity;
import com.renvolix.restaurant.mvp.home.entity.WbQrCodeEntity;
import com.renvolix.restaurant.mvp.home.entity.WbStatisEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Both getWbQrCode overloads hit the same path; the second only adds num, written with
 * String.valueOf, so 12.5 gives num=12.5 and 10 gives num=10.0.
 */
public interface HomeService {

    /**
     * 首页统计
     */
    @GET("api/home/statis")
    Observable<BaseEntity<HomeEntity>> getHomeStatis();

    /**
     * 主页小微支付收款码
     */
    @GET("api/home/xwbQrcode")
    Observable<BaseEntity<WbQrCodeEntity>> getWbQrCode();

    /**
     * 主页小微支付收款码(带金额)
     */
    @GET("api/home/xwbQrcode")
    Observable<BaseEntity<WbQrCodeEntity>> getWbQrCode(@Query("num") double num);

    /**
     * 主页小微收款统计
     */
    @GET("api/home/qrPayList")
    Observable<BaseEntity<WbStatisEntity>> getPayList(@Query("createTime") String createTime);
}
