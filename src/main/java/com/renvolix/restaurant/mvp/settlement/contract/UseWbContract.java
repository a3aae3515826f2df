/*
 * Declares the model and view interfaces for settling a payment. The model fetches UseWbEntity
 * data either with no argument or for an order id, and submits a settlement request body; each
 * view method takes the result type of the model call with the same name.
 */
package com.renvolix.restaurant.mvp.settlement.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.settlement.entity.SettlementPayResultEntity;
import com.renvolix.restaurant.mvp.settlement.entity.UseWbEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface UseWbContract {
    interface Model extends IModel {
        Observable<BaseEntity<UseWbEntity>> getWbInfo();

        Observable<BaseEntity<UseWbEntity>> getPayInfo(Integer orderId);

        Observable<BaseEntity<SettlementPayResultEntity>> getSettlementPay(RequestBody body);
    }

    interface View extends IView {
        void getWbInfo(UseWbEntity useWbEntity);

        void getPayInfo(UseWbEntity useWbEntity);

        void getSettlementPay(SettlementPayResultEntity settlementPayResultEntity);
    }
}
