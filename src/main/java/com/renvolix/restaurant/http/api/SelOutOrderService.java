/*
 * Retrofit interface for settlement orders: listing and reading them, cancelling or rejecting
 * them, creating a payment on the wx or ali path, and then checking its state. Every call returns
 * an Observable of the BaseEntity envelope and sends nothing until it is subscribed.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.settlement.entity.OrderDetailEntity;
import com.renvolix.restaurant.mvp.settlement.entity.OrderEntity;
import com.renvolix.restaurant.mvp.settlement.entity.PayEntity;
import com.renvolix.restaurant.mvp.settlement.entity.PayStateEntity;
import com.renvolix.restaurant.mvp.settlement.entity.SettlementPayResultEntity;
import com.renvolix.restaurant.mvp.settlement.entity.UseWbEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface SelOutOrderService {

    //结算单列表
    @GET("api/settlement/list")
    Observable<BaseEntity<List<OrderEntity>>> getList(@Query("currPage") Integer currPage,
                                                      @Query("pageSize") Integer pageSize,
                                                      @Query("state") Integer state,
                                                      @Query("orderSn") String orderSn);

    //取消支付
    @PUT("api/settlement/cancel")
    Observable<BaseEntity<Integer>> cancelOrder(@Body RequestBody body);

    //结算单详情
    @GET("api/settlement/detail")
    Observable<BaseEntity<OrderDetailEntity>> getOrderDetail(@Query("id") int id);

    //驳回
    @FormUrlEncoded
    @PUT("api/settlement/check")
    Observable<BaseEntity<Integer>> checkOrder(@Field("id") Integer id,
                                               @Field("type") int type,
                                               @Field("failCause") String failCause);

    /**
     * Creates the payment for orderNo on the wx path; the reply carries a PayEntity for the
     * client's payment step.
     */
    @FormUrlEncoded
    @POST("api/settlement/pay/wx/unifiedOrder")
    Observable<BaseEntity<PayEntity>> unifiedOrderWx(@Field("orderNo") String orderNo);

    /**
     * The same on the ali path, but the reply's data is a single String and not an entity.
     */
    @FormUrlEncoded
    @POST("api/settlement/pay/ali/unifiedOrder")
    Observable<BaseEntity<String>> unifiedOrderAli(@Field("orderNo") String orderNo);

    //支付结果
    @GET("api/settlement/payState")
    Observable<BaseEntity<PayStateEntity>> getPayState(@Query("id") String id);

    //碗币余额
    @GET("api/settlement/wbInfo")
    Observable<BaseEntity<UseWbEntity>> getWbInfo();

    //支付中的结算单
    @GET("api/settlement/payInfo")
    Observable<BaseEntity<UseWbEntity>> getPayInfo(@Query("id") Integer id);

    //结算支付
    @POST("api/settlement/pay")
    Observable<BaseEntity<SettlementPayResultEntity>> getSettlementPay(@Body RequestBody body);
}
