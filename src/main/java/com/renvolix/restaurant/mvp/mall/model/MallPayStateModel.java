/*
 * Fetches the payment state of a mall order through MallPayService and returns an Observable that
 * MallPayStatePresenter subscribes to. The only state kept is the injected Retrofit instance.
 */
package com.renvolix.restaurant.mvp.mall.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.MallPayService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.mall.contract.MallPayStateContract;
import com.renvolix.restaurant.mvp.mall.entity.MallPayStateEntity;

import io.reactivex.Observable;

import retrofit2.Retrofit;

@ActivityScope
public class MallPayStateModel extends BaseModel implements MallPayStateContract.Model {

    public MallPayStateModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<MallPayStateEntity>> getPayState(String orderId) {
        // The order id is passed through unchanged, and the ioMain transformer is applied before
        // the Observable is handed back.
        return mRetrofit.create(MallPayService.class).getPayState(orderId).compose(RxSchedulers.ioMain());
    }
}
