/*
 * Turns the two order-detail requests into Observables. Each method builds the DelOutOrderService
 * from the Retrofit passed to the constructor and applies the RxSchedulers.ioMain() transformer.
 * Retrofit's Rx observables are cold, so no request runs until OrderDetailPresenter subscribes.
 */
package com.renvolix.restaurant.mvp.delivery.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.DelOutOrderService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.delivery.contract.OrderDetailContract;
import com.renvolix.restaurant.mvp.delivery.entity.OrderDetailEntity;

import io.reactivex.Observable;

import retrofit2.Retrofit;

@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model{

    public OrderDetailModel(Retrofit retrofit) {
        super(retrofit);
    }


    @Override
    public Observable<BaseEntity<OrderDetailEntity>> getOrderDetail(int orderId) {
        // Retrofit.create builds a new service proxy on every call; the int id is sent as given,
        // with no range check.
        return mRetrofit.create(DelOutOrderService.class).getOrderDetail(orderId).compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<Integer>> checkOrder(Integer orderId, int checkType, String failCause) {
        // Forwards all three arguments unchanged and returns the Integer result wrapped in
        // BaseEntity.
        return mRetrofit.create(DelOutOrderService.class).checkOrder(orderId, checkType, failCause).compose(RxSchedulers.ioMain());
    }
}
