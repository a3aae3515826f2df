/*
 * Fetches the advance list pages and single advance records from WalletService, and returns each
 * response to the presenter as an Observable of BaseEntity. Both methods build a WalletService
 * proxy from the inherited mRetrofit and apply the shared RxSchedulers.ioMain() transformer before
 * returning the stream.
 */
package com.renvolix.restaurant.mvp.my.wallet.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.WalletService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.wallet.contract.AdvanceContract;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceDetailEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceListEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

/**
 * desc   : 垫资
 */

@ActivityScope
public class AdvanceModel extends BaseModel implements AdvanceContract.Model {

    /**
     * The Retrofit instance is handed to BaseModel, and both methods below read it back as
     * mRetrofit.
     */
    public AdvanceModel(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * Nullable keyWord, type, searchType, startTime and endTime are passed through unchanged, so a
     * null filter reaches the service as null.
     */
    @Override
    public Observable<BaseEntity<List<AdvanceListEntity>>> getAdvanceList(int currPage, int pageSize, String keyWord, String type, Integer searchType, String startTime, String endTime) {
        // Retrofit.create builds a new service proxy on every call; none is kept in a field.
        return mRetrofit.create(WalletService.class)
                .getAdvanceList(currPage, pageSize, keyWord, type, searchType, startTime, endTime)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<AdvanceDetailEntity>> getAdvanceDetail(Integer id) {
        // AdvancePresenter passes an int that is boxed here, so id never arrives as null from that
        // caller.
        return mRetrofit.create(WalletService.class)
                .getAdvanceDetail(id)
                .compose(RxSchedulers.ioMain());
    }
}
