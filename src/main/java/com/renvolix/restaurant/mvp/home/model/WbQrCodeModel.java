/*
 * Requests QR code and payment list data from HomeService using the Retrofit passed to the
 * constructor. getWbQrCode picks one of two service methods by whether the amount is zero. Each
 * result goes through the RxSchedulers.ioMain transformer.
 */
package com.renvolix.restaurant.mvp.home.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.HomeService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.home.contract.WbQrCodeContract;
import com.renvolix.restaurant.mvp.home.entity.WbQrCodeEntity;
import com.renvolix.restaurant.mvp.home.entity.WbStatisEntity;

import io.reactivex.Observable;

import retrofit2.Retrofit;

@ActivityScope
public class WbQrCodeModel extends BaseModel implements WbQrCodeContract.Model {

    public WbQrCodeModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<WbQrCodeEntity>> getWbQrCode(double xwb) {
        // a zero amount requests the code without a preset amount
        if(xwb==0) {
            return mRetrofit.create(HomeService.class).getWbQrCode()
                    .compose(RxSchedulers.ioMain());
        }else{
            // Any nonzero value, negatives included, takes this branch; the exact equality test
            // sends even 0.0000001 as an amount.
            return mRetrofit.create(HomeService.class).getWbQrCode(xwb)
                    .compose(RxSchedulers.ioMain());
        }
    }

    @Override
    public Observable<BaseEntity<WbStatisEntity>> getPayList(String createTime) {
        try {
            // createTime is passed through unchanged as the query value.
            return mRetrofit.create(HomeService.class).getPayList(createTime)
                    .compose(RxSchedulers.ioMain());
        }catch (Exception e){
            e.printStackTrace();
            // Callers get null, not an Observable, when the request cannot be built.
            return null;
        }
    }
}
