/*
 * Defines the model and view halves of a single-order detail feature: the Model fetches one
 * OrderDetailEntity by id or submits a check, and the View receives the detail, a check success
 * flag, or an int error code.
 */
package com.renvolix.restaurant.mvp.delivery.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.delivery.entity.OrderDetailEntity;

import io.reactivex.Observable;

public interface OrderDetailContract {
    interface Model extends IModel{
        Observable<BaseEntity<OrderDetailEntity>> getOrderDetail(int id);
        Observable<BaseEntity<Integer>> checkOrder(Integer id, int type, String text);
    }

    interface View extends IView{
        void onError(int error);
        void showDetail(OrderDetailEntity detailEntity);
        void checkOrder(boolean isSuccess);
    }
}
