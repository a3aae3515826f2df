/*
 * Defines the two sides of the bill screens: a Model that returns RxJava Observables of
 * BaseEntity-wrapped bill list pages and single bill details, and a View that receives list items,
 * a detail object, or a bare error signal. The View's list element type differs from the Model's,
 * so results are mapped between the two.
 */
package com.renvolix.restaurant.mvp.my.bill.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.my.bill.entity.BillDetailEntity;
import com.renvolix.restaurant.mvp.my.bill.entity.BillListEntity;
import com.renvolix.restaurant.mvp.my.bill.entity.BillListShowEntity;

import io.reactivex.Observable;

import java.util.List;

public interface BillContract {
    interface View extends IView {
        void getBillList(List<BillListShowEntity> data);

        void getBillDetail(BillDetailEntity data);

        /**
         * Takes no argument, so implementations get no error detail or cause.
         */
        void onError();

    }

    interface Model extends IModel {
        /**
         * Paged list fetch; keyWord is passed through unchanged as a filter.
         */
        Observable<BaseEntity<List<BillListEntity>>> getBillList(int currPage, int pageSize,
                                                                 String keyWord);

        Observable<BaseEntity<BillDetailEntity>> getBillDetail(Integer id);
    }

}
