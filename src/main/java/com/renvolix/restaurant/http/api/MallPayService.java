/*
 * Retrofit declarations for paying mall orders, each keyed by orderNum: loading order payment
 * detail, recording a deferred payment, reading the payment state, and creating wx or ali prepay
 * orders. The wx call returns a PayEntity while the ali call returns a plain string, both inside
 * BaseEntity and an RxJava Observable.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.mall.entity.MallOrderPayEntity;
import com.renvolix.restaurant.mvp.mall.entity.MallPayStateEntity;
import com.renvolix.restaurant.mvp.settlement.entity.PayEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MallPayService {

    //小程序订单详情
    @GET("api/mall/order/detail")
    Observable<BaseEntity<MallOrderPayEntity>> loadPayOrder(@Query("orderNum") String orderNum);

    //小程序新增账期付款记录
    @FormUrlEncoded
    @POST("api/mall/order/payAfter")
    Observable<BaseEntity<PayEntity>> payAfter(@Field("orderNum") String orderNum);


    /**
     * Like loadPayOrder it sends orderNum as a query parameter; the unified-order calls send it as
     * a form field together with two double deductions, which are always sent, for example
     * wangbiDeduction=0.0 when that deduction is zero.
     */
    @GET("api/mall/pay/payState")
    Observable<BaseEntity<MallPayStateEntity>> getPayState(@Query("orderNum") String orderNum);

    //小程序发起微信预支付生成小程序微信预支付订单
    @FormUrlEncoded
    @POST("api/mall/pay/wx/unifiedOrder")
    Observable<BaseEntity<PayEntity>> unifiedOrderWx(@Field("orderNum") String orderNum,
                                                     @Field("wangbiDeduction") double wangbiDeduction,
                                                     @Field("advanceChargeDeduction") double advanceChargeDeduction);

    //小程序发起阿里预支付生成小程序阿里预支付订单
    @FormUrlEncoded
    @POST("api/mall/pay/ali/unifiedOrder")
    Observable<BaseEntity<String>> unifiedOrderAli(@Field("orderNum") String orderNum,
                                                   @Field("wangbiDeduction") double wangbiDeduction,
                                                   @Field("advanceChargeDeduction") double advanceChargeDeduction);


}
