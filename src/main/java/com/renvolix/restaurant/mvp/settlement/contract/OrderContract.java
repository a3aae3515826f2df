/*
 * Declares the two interfaces for an order list screen. The model returns RxJava Observables of
 * BaseEntity-wrapped results, and the view receives the list and the outcome of a cancellation.
 */
package com.renvolix.restaurant.mvp.settlement.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.settlement.entity.OrderEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface OrderContract {
    interface Model extends IModel {
        /**
         * All four filters are boxed Integer or String types, so a caller can pass null for any of
         * them.
         */
        Observable<BaseEntity<List<OrderEntity>>> getList(Integer page, Integer pageSize, Integer state, String keyword);

        Observable<BaseEntity<Integer>> cancelOrder(RequestBody body);
    }

    interface View extends IView {
        /**
         * 返回订单列表
         */
        void showList(List<OrderEntity> list);

        /**
         * 返回取消订单接口
         */
        void cancelOrder(boolean flag);
    }
}
