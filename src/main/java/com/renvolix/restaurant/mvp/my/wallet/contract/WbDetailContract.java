/*
 * Follows the same shape as the advance contract under Wb names. The Model exposes a paged,
 * filterable list and a by-id detail as Observables of BaseEntity, and the View gets the list, the
 * detail, or a no-auth message.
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

public interface WbDetailContract {
    interface Model extends IModel{
        /**
         * Nullable boxed searchType lets a caller leave that filter unset.
         */
        Observable<BaseEntity<List<AdvanceListEntity>>> getWbList(int currPage, int pageSize, String keyWord, String type, Integer searchType
                                                                    , String startTime, String endTime);
        /**
         * Returns the same AdvanceDetailEntity type as the advance detail call; the boxed id type
         * admits null.
         */
        Observable<BaseEntity<AdvanceDetailEntity>> getWbDetail(Integer id);
    }
    interface View extends IView {
        void getWbList(List<AdvanceEntity> entity);
        void getWbDetail(AdvanceDetailEntity detailEntity);
        void onErrorNoAuth(String message);

    }
}
