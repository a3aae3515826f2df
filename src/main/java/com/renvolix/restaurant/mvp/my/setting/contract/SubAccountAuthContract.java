/*
 * Declares both sides of a screen that loads a list of SubAccountAuthEntity items for one employee
 * id and sends a chosen set of ids back for that employee. The view has four callbacks: one for
 * the loaded list, one for a successful save, and one for each kind of failure.
 */
package com.renvolix.restaurant.mvp.my.setting.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.my.setting.entity.SubAccountAuthEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;

public interface SubAccountAuthContract {
    interface Model extends IModel {
        Observable<BaseEntity<List<SubAccountAuthEntity>>> getSubAccountAuthList(Integer employeesId);

        /**
         * The ids go as one String, so any joining of several ids happens before this call.
         */
        Observable<BaseEntity<String>> updateSubAccountAuthList(Integer employeesId,@Field("ids") String ids);
    }

    interface View extends IView {
        void showData(List<SubAccountAuthEntity> data);

        void updateSubAccountSuccess();

        void getDataError();

        void updateError();
    }
}
