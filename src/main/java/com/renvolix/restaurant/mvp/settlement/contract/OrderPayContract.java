/*
 * Declares the model and view interfaces for paying an order. Two unified-order calls and a
 * pay-state query are keyed by an order number string, and a check call is keyed by order id,
 * state and reject reason.
 */
package com.renvolix.restaurant.mvp.settlement.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.settlement.entity.PayEntity;
import com.renvolix.restaurant.mvp.settlement.entity.PayStateEntity;

import io.reactivex.Observable;

public interface OrderPayContract {
    interface Model extends IModel {
        /**
         * unifiedOrderWx yields a PayEntity while unifiedOrderAli yields a plain String, and the
         * matching view methods take those same types.
         */
        Observable<BaseEntity<PayEntity>> unifiedOrderWx(String orderNo);

        Observable<BaseEntity<String>> unifiedOrderAli(String orderNo);

        Observable<BaseEntity<PayStateEntity>> getPayState(String orderNo);

        Observable<BaseEntity<Integer>> checkOrder(Integer orderId, int state, String rejectReason);
    }

    interface View extends IView {
        void unifiedOrderWx(PayEntity payEntity);

        void unifiedOrderAli(String alipayOrder);

        void getPayState(PayStateEntity payStateEntity);

        void checkOrder(boolean flag);
    }
}
