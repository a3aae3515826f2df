/*
 * Network model for the order-detail screen. Each method builds SelOutOrderService from the
 * inherited mRetrofit, makes one call, composes RxSchedulers.ioMain() onto the result and returns
 * the Observable without subscribing to it. OrderDetailPresenter subscribes to these Observables
 * and routes each BaseEntity payload to its view.
 */
package com.renvolix.restaurant.mvp.settlement.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.SelOutOrderService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.settlement.contract.OrderDetailContract;
import com.renvolix.restaurant.mvp.settlement.entity.OrderDetailEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model {


    public OrderDetailModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<OrderDetailEntity>> getOrderDetail(int orderId){
        // create is called on every request rather than being kept in a field, so each call gets a
        // new service proxy from the same Retrofit instance.
        return mRetrofit.create(SelOutOrderService.class)
                .getOrderDetail(orderId)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<Integer>> checkOrder(Integer orderId,int orderState,String orderStateRemark) {
        // All three arguments are forwarded unchanged. orderState is a primitive int, so it can
        // never be null, while orderId and orderStateRemark can be.
        return mRetrofit.create(SelOutOrderService.class)
                .checkOrder(orderId,orderState,orderStateRemark)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<Integer>> cancelOrder(RequestBody requestBody) {
        // The RequestBody is sent exactly as the caller built it; this model adds nothing to it.
        return mRetrofit.create(SelOutOrderService.class)
                .cancelOrder(requestBody)
                .compose(RxSchedulers.ioMain());
    }
}
