/*
 * MVP contract for the mall order pay page. On the Model side, loadPayOrder fetches the order,
 * unifiedOrderWx or unifiedOrderAli creates an order with two deduction amounts, and payAfter
 * takes an order code; each returns an Observable of BaseEntity. The View side has one callback
 * per Model call, under the same name.
 */
package com.renvolix.restaurant.mvp.mall.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.mall.entity.MallOrderPayEntity;
import com.renvolix.restaurant.mvp.settlement.entity.PayEntity;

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

public interface MallOrderPayContract {

    /**
     * Screen callbacks for the mall pay page; a null argument means the request failed.
     */
    interface View extends IView {
        void loadPayOrder(MallOrderPayEntity mallOrderPayEntity);

        void unifiedOrderWx(PayEntity payEntity);

        void unifiedOrderAli(String orderInfo);

        void payAfter(boolean result);
    }

    interface Model extends IModel {

        Observable<BaseEntity<MallOrderPayEntity>> loadPayOrder(String orderId);

        /**
         * The two deduction amounts go with orderId. The Ali variant takes the same arguments but
         * returns a plain String.
         */
        Observable<BaseEntity<PayEntity>> unifiedOrderWx(String orderId, double wangbiDeduction, double advanceChargeDeduction);

        Observable<BaseEntity<String>> unifiedOrderAli(String orderId, double wangbiDeduction, double advanceChargeDeduction);

        Observable<BaseEntity<PayEntity>> payAfter(String orderCode);
    }
}
