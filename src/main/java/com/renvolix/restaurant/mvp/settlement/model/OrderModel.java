/*
 * Network model for the order list. It fetches one page of orders and cancels an order through
 * SelOutOrderService, composing RxSchedulers.ioMain() onto each result. It returns the Observables
 * without subscribing; OrderPresenter subscribes to them and passes the outcome to the view.
 */
package com.renvolix.restaurant.mvp.settlement.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.SelOutOrderService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.settlement.contract.OrderContract;
import com.renvolix.restaurant.mvp.settlement.entity.OrderEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

@ActivityScope
public class OrderModel extends BaseModel implements OrderContract.Model {


    public OrderModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<List<OrderEntity>>> getList(Integer pageIndex, Integer pageSize, Integer state,
                                                              String orderNo){
        // All four filters are boxed and passed straight through, so any null filter reaches the
        // service unchanged.
        return mRetrofit.create(SelOutOrderService.class)
                .getList(pageIndex,pageSize,state,orderNo)
                .compose(RxSchedulers.ioMain());
    }
    @Override
    public Observable<BaseEntity<Integer>> cancelOrder(RequestBody requestBody) {
        // This is the same cancelOrder endpoint that OrderDetailModel uses, so the list screen and
        // the detail screen cancel orders identically.
        return mRetrofit.create(SelOutOrderService.class)
                .cancelOrder(requestBody)
                .compose(RxSchedulers.ioMain());
    }
}
