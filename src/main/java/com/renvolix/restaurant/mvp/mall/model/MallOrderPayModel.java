/*
 * Wraps the mall payment HTTP calls used by the order-pay screen. Each method builds a
 * MallPayService proxy from the injected Retrofit instance and forwards its arguments unchanged.
 * It then returns the call as an Observable composed with RxSchedulers.ioMain(). Nothing is cached
 * or shared between calls, so they can be made in any order. MallOrderPayPresenter subscribes to
 * them and decides how results and errors reach the view.
 */
package com.renvolix.restaurant.mvp.mall.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.MallPayService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.mall.contract.MallOrderPayContract;
import com.renvolix.restaurant.mvp.mall.entity.MallOrderPayEntity;
import com.renvolix.restaurant.mvp.settlement.entity.PayEntity;

import io.reactivex.Observable;

import retrofit2.Retrofit;

@ActivityScope
public class MallOrderPayModel extends BaseModel implements MallOrderPayContract.Model {

    public MallOrderPayModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<MallOrderPayEntity>> loadPayOrder(String orderId) {
        // A new service proxy is created on each call. The ioMain transformer is applied here, so
        // subscribers get the Observable with its scheduling already set.
        return mRetrofit.create(MallPayService.class).loadPayOrder(orderId).compose(RxSchedulers.ioMain());
    }

    /**
     * 微信支付
     */
    @Override
    public Observable<BaseEntity<PayEntity>> unifiedOrderWx(String orderId, double wangbiDeduction, double advanceChargeDeduction) {
        // The deduction amounts are passed through unchanged; the WeChat prepay result arrives as a
        // PayEntity.
        return mRetrofit.create(MallPayService.class).unifiedOrderWx(orderId, wangbiDeduction, advanceChargeDeduction).compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<String>> unifiedOrderAli(String orderId, double wangbiDeduction, double advanceChargeDeduction) {
        // Unlike the WeChat call, this Alipay call returns its result as a plain String body
        // rather than a PayEntity.
        return mRetrofit.create(MallPayService.class).unifiedOrderAli(orderId, wangbiDeduction, advanceChargeDeduction).compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<PayEntity>> payAfter(String orderCode) {
        // This call is keyed by an order code rather than an order id. The presenter ignores its
        // PayEntity body and only reports whether the call succeeded.
        return mRetrofit.create(MallPayService.class).payAfter(orderCode).compose(RxSchedulers.ioMain());
    }
}
