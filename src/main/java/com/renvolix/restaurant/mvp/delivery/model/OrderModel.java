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

/**
 * One instance per activity scope; serves the order list screen.
 */
@ActivityScope
public class OrderModel extends BaseModel implements OrderContract.Model {

    public OrderModel(Retrofit retrofit) {
        super(retrofit);
    }


    @Override
    public Observable<BaseEntity<List<OrderEntity>>> getList(Integer type, Integer page, Integer pageSize, String keyword) {
        return mRetrofit.create(DelOutOrderService.class).getList(type, page, pageSize, keyword).compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<Integer>> checkOrder(Integer orderId, int checkType, String sign) {
        return mRetrofit.create(DelOutOrderService.class).checkOrder(orderId, checkType, sign).compose(RxSchedulers.ioMain());
    }
}
