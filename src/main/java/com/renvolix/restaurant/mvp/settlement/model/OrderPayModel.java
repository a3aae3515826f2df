/*
 * Network model for the order payment screen. Through SelOutOrderService it changes an order's
 * state, requests an order from the Wx or Ali service, and queries the pay state. Each result is
 * composed with RxSchedulers.ioMain() and returned unsubscribed to OrderPayPresenter. Nothing here
 * enforces an order among these calls.
 */
package com.renvolix.restaurant.mvp.settlement.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.SelOutOrderService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.settlement.contract.OrderPayContract;
import com.renvolix.restaurant.mvp.settlement.entity.PayEntity;
import com.renvolix.restaurant.mvp.settlement.entity.PayStateEntity;

import io.reactivex.Observable;

import retrofit2.Retrofit;

@ActivityScope
public class OrderPayModel extends BaseModel implements OrderPayContract.Model {


    public OrderPayModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<Integer>> checkOrder(Integer orderId,int orderState,String orderStateRemark){
        // The order is identified by its Integer orderId here, while the other three methods use
        // the String orderNo.
        return mRetrofit.create(SelOutOrderService.class)
                .checkOrder(orderId, orderState, orderStateRemark)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<PayEntity>> unifiedOrderWx(String orderNo) {
        // The Wx call returns a structured PayEntity.
        return mRetrofit.create(SelOutOrderService.class)
                .unifiedOrderWx(orderNo)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<String>> unifiedOrderAli(String orderNo) {
        // The Ali call yields a plain String payload instead of a PayEntity, so the caller
        // receives no structured fields from it.
        return mRetrofit.create(SelOutOrderService.class)
                .unifiedOrderAli(orderNo)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<PayStateEntity>> getPayState(String orderNo) {
        // The result is a PayStateEntity looked up by orderNo.
        return mRetrofit.create(SelOutOrderService.class)
                .getPayState(orderNo)
                .compose(RxSchedulers.ioMain());
    }
}
