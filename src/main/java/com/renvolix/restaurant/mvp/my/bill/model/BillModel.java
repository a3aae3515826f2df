/*
 * Fetches bill data over the network. Each call builds the BillService interface from the Retrofit
 * instance given to the constructor. It returns the request as an Observable that has already been
 * composed with RxSchedulers.ioMain(), so the caller only has to subscribe. BillPresenter
 * subscribes to these Observables and passes their results on to the view.
 */
package com.renvolix.restaurant.mvp.my.bill.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.BillService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.bill.contract.BillContract;
import com.renvolix.restaurant.mvp.my.bill.entity.BillDetailEntity;
import com.renvolix.restaurant.mvp.my.bill.entity.BillListEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

@ActivityScope
public class BillModel extends BaseModel implements BillContract.Model{

    /**
     * Passes the Retrofit instance to BaseModel; the methods below read it back as the inherited
     * mRetrofit.
     */
    public BillModel(Retrofit mRetrofit) {
        super(mRetrofit);
    }

    @Override
    public Observable<BaseEntity<List<BillListEntity>>> getBillList(int currPage,int pageSize,String keyWord) {
        // The page number, page size and search keyword are passed to the service unchanged.
        return mRetrofit.create(BillService.class).getBillList(currPage,pageSize,keyWord)
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<BillDetailEntity>> getBillDetail(Integer id) {
        // This follows the same pattern as getBillList: a fresh service proxy is created on each
        // call, and the detail request for this id gets ioMain() applied before it is returned.
        return mRetrofit.create(BillService.class).getBillDetail(id)
                .compose(RxSchedulers.ioMain());
    }
}
