/*
 * Declares the contract between the advance screens' data source and their display. The Model
 * returns RxJava Observables wrapping BaseEntity responses for a paged, filterable list and for
 * one record by id. The View receives the list, the detail, or a message for the no-auth case.
 */
package com.renvolix.restaurant.mvp.my.wallet.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceDetailEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceListEntity;

import io.reactivex.Observable;

import java.util.List;

public interface AdvanceContract {
    interface Model extends IModel{
        /**
         * Nullable boxed searchType lets a caller leave the time filter unset; currPage and
         * pageSize are plain ints and always sent.
         */
        Observable<BaseEntity<List<AdvanceListEntity>>> getAdvanceList(int currPage,int pageSize,String keyWord,String type,Integer searchType
                                                                        ,String startTime,String endTime);
        /**
         * The id is a boxed Integer, so the declared type admits null.
         */
        Observable<BaseEntity<AdvanceDetailEntity>> getAdvanceDetail(Integer id);
    }
    interface View extends IView {
        void getAdvanceList(List<AdvanceEntity>  entity);
        void getAdvanceDetail(AdvanceDetailEntity detailEntity);
        void onErrorNoAuth(String message);

    }
}
