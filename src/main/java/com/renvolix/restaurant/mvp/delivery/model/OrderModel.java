/*
 * Turns the order-list requests into Observables for OrderPresenter. Each method creates the
 * DelOutOrderService from the Retrofit passed to the constructor and applies
 * RxSchedulers.ioMain(). The returned Observable is cold, so the request starts only when the
 * presenter subscribes.
 */
package com.renvolix.restaurant.mvp.delivery.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.DelOutOrderService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.delivery.contract.OrderContract;
import com.renvolix.restaurant.mvp.delivery.entity.OrderEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

@ActivityScope
public class OrderModel extends BaseModel implements OrderContract.Model {

    public OrderModel(Retrofit retrofit) {
        super(retrofit);
    }


    @Override
    public Observable<BaseEntity<List<OrderEntity>>> getList(Integer page, Integer pageSize, Integer state, String orderSn) {
        // All four filters are passed through unchanged, so work such as computing the next page
        // number is left to the caller.
        return mRetrofit.create(DelOutOrderService.class).getList(page, pageSize, state, orderSn).compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<Integer>> checkOrder(Integer orderId, int checkType, String failCause) {
        // Sends the same checkOrder request as OrderDetailModel, so the list screen and the detail
        // screen reach one service method.
        return mRetrofit.create(DelOutOrderService.class).checkOrder(orderId, checkType, failCause).compose(RxSchedulers.ioMain());
    }
}
