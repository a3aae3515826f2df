/*
 * Works like the advance model but calls the Wb endpoints, getWbList and getWbDetail, through the
 * inherited mRetrofit with RxSchedulers.ioMain() applied. It reuses AdvanceListEntity and
 * AdvanceDetailEntity as response types, so WbDetailPresenter can flatten the results exactly as
 * AdvancePresenter does.
 */
package com.renvolix.restaurant.mvp.my.wallet.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.WalletService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.wallet.contract.WbDetailContract;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceDetailEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceListEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

@ActivityScope
public class WbDetailModel extends BaseModel implements WbDetailContract.Model {

    public WbDetailModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<List<AdvanceListEntity>>> getWbList(int currPage, int pageSize, String keyWord, String type, Integer searchType, String startTime, String endTime) {
        // The filter arguments reach WalletService.getWbList in the order received, and nullable
        // ones get no default values.
        return mRetrofit.create(WalletService.class)
                .getWbList(currPage, pageSize, keyWord, type, searchType, startTime, endTime)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<AdvanceDetailEntity>> getWbDetail(Integer id) {
        // WbDetailPresenter passes an int that is boxed here, so id is never null from that
        // caller.
        return mRetrofit.create(WalletService.class)
                .getWbDetail(id)
                .compose(RxSchedulers.ioMain());
    }
}
