/*
 * Declares the model and view interfaces for a single order's detail. The model fetches a detail
 * by order id, cancels from a request body, and checks an order with a state and reject reason,
 * each as an Observable of BaseEntity.
 */
package com.renvolix.restaurant.mvp.settlement.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.settlement.entity.OrderDetailEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface OrderDetailContract {
    interface Model extends IModel {
        Observable<BaseEntity<OrderDetailEntity>> getOrderDetail(int orderId);

        Observable<BaseEntity<Integer>> cancelOrder(RequestBody body);

        Observable<BaseEntity<Integer>> checkOrder(Integer orderID, int state, String rejectReason);
    }

    interface View extends IView {
        void showDetail(OrderDetailEntity entity);

        void cancelOrder(boolean flag);

        void checkOrder(boolean flag);
    }
}
