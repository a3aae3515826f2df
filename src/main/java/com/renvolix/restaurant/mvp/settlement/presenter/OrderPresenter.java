/*
 * Presenter for the order list. It loads one page of orders and cancels orders through
 * OrderContract.Model, subscribing with BaseObserver. On success it passes the list or true to the
 * view. On error it lets BaseObserver's handling run first and then passes null or false.
 */
package com.renvolix.restaurant.mvp.settlement.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.settlement.contract.OrderContract;
import com.renvolix.restaurant.mvp.settlement.entity.OrderEntity;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class OrderPresenter extends BasePresenter<OrderContract.Model, OrderContract.View> {

    @Inject
    public OrderPresenter(OrderContract.Model model, OrderContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getList(Integer pageIndex, Integer pageSize, Integer state,
                 String orderNo) {
        // The paging and filter arguments go to the model unchanged, and the presenter keeps no
        // state of its own, so the caller is responsible for tracking the page index.
        model.getList(pageIndex, pageSize, state, orderNo).subscribe(new BaseObserver<List<OrderEntity>>() {
            @Override
            protected void onHandleSuccess(List<OrderEntity> t) {
                view.showList(t);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                // A failed load reaches showList as null, which the view can tell apart from an
                // empty list returned by a successful call.
                view.showList(null);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void cancelOrder(RequestBody requestBody) {
        model.cancelOrder(requestBody).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer s) {
                // The Integer payload is ignored, and only success or failure reaches the view.
                view.cancelOrder(true);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                view.cancelOrder(false);
            }
        });
    }
}
