/*
 * Defines the model and view halves of an order list feature: Model methods return RxJava
 * Observables that emit BaseEntity-wrapped results, while View methods receive the fetched list, a
 * success flag after checkOrder, or an int error code.
 */
package com.renvolix.restaurant.mvp.delivery.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.delivery.entity.OrderEntity;

import io.reactivex.Observable;

import java.util.List;

public interface OrderContract {
    interface Model extends IModel{
        Observable<BaseEntity<List<OrderEntity>>> getList(Integer pageNo, Integer pageSize, Integer state, String orderSn);
        Observable<BaseEntity<Integer>> checkOrder(Integer id, int type, String text);
    }

    interface View extends IView{
        void onError(int error);
        void showList(List<OrderEntity> list);
        void checkOrder(boolean isSuccess);
    }
}
