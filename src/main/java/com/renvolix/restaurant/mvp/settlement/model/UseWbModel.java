/*
 * Network model for the xwb settlement screen. It reads xwb info, reads pay info for an order and
 * submits a settlement through SelOutOrderService. Each call is composed with
 * RxSchedulers.ioMain() and returned without being subscribed.
 */
package com.renvolix.restaurant.mvp.settlement.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.SelOutOrderService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.settlement.contract.UseWbContract;
import com.renvolix.restaurant.mvp.settlement.entity.SettlementPayResultEntity;
import com.renvolix.restaurant.mvp.settlement.entity.UseWbEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

@ActivityScope
public class UseWbModel extends BaseModel implements UseWbContract.Model {

    public UseWbModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<UseWbEntity>> getWbInfo() {
        // This call takes no arguments.
        return mRetrofit.create(SelOutOrderService.class)
                .getWbInfo()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * orderId is boxed and passed unchanged, including null.
     */
    @Override
    public Observable<BaseEntity<UseWbEntity>> getPayInfo(Integer orderId) {
        return mRetrofit.create(SelOutOrderService.class)
                .getPayInfo(orderId)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<SettlementPayResultEntity>> getSettlementPay(RequestBody requestBody) {
        // The settlement RequestBody is forwarded exactly as the caller built it, and the reply is
        // a SettlementPayResultEntity.
        return mRetrofit.create(SelOutOrderService.class)
                .getSettlementPay(requestBody)
                .compose(RxSchedulers.ioMain());
    }
}
