package com.renvolix.restaurant.mvp.delivery.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.delivery.contract.OrderContract;
import com.renvolix.restaurant.mvp.delivery.entity.OrderEntity;

import java.util.List;

import javax.inject.Inject;

/**
 * Drives the order-list screen by asking the model for a page of orders or for an order check,
 * subscribing, and routing each outcome to the view. A list goes to showList and a check reports
 * only true or false to view.checkOrder. Every call starts its own subscription, so two quick
 * getList calls can answer in either order.
 */
public class OrderPresenter extends BasePresenter<OrderContract.Model, OrderContract.View> {

    @Inject
    public OrderPresenter(OrderContract.Model model, OrderContract.View rootView) {
        super(model, rootView);
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getList(Integer page, Integer pageSize, Integer state, String orderSn) {
        model.getList(page, pageSize, state, orderSn).subscribe(new BaseObserver<List<OrderEntity>>() {
            @Override
            protected void onHandleSuccess(List<OrderEntity> list) {
                // The list is handed on as received, with no filtering and no merging with earlier
                // pages.
                view.showList(list);
            }


            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                // The base error handling runs first, then the view gets the code 0.
                view.onError(0);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void checkOrder(Integer orderId, int checkType, String failCause) {
        model.checkOrder(orderId, checkType, failCause).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer type) {
                // The returned Integer is ignored; success always reports true.
                view.checkOrder(true);
            }


            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                // Any error reports false after the base handling.
                view.checkOrder(false);
            }
        });
    }

}
