package com.renvolix.restaurant.mvp.mall.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.mall.entity.MallPayStateEntity;

import io.reactivex.Observable;

/**
 * ================================================
 * 契约类
 * 方便管理你的每个页面
 * Model 层需要实现的接口
 * View 层需要实现的接口
 * <p>
 * ================================================
 */

public interface MallPayStateContract {

    /**
     * Screen callback for the mall pay result page; null means the query failed.
     */
    interface View extends IView {
        void getPayState(MallPayStateEntity mallPayStateEntity);
    }

    interface Model extends IModel {
        /**
         * The order id is a String, the same key the order-pay contract takes in loadPayOrder.
         */
        Observable<BaseEntity<MallPayStateEntity>> getPayState(String orderId);
    }
}
