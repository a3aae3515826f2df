/*
 * Declares add, update and delete calls for one employee record, and view callbacks that report
 * each outcome as a boolean. Add and update send the record as a prebuilt OkHttp RequestBody,
 * while delete needs only the int id.
 */
package com.renvolix.restaurant.mvp.my.setting.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SubAccountDetailContract {
    interface Model extends IModel {
        /**
         * Only add carries an Integer payload, which reaches the view as employeesId; update and
         * delete return a String.
         */
        Observable<BaseEntity<Integer>> addSubAccount(RequestBody employees);

        Observable<BaseEntity<String>> updateSubAccount(RequestBody employees);

        Observable<BaseEntity<String>> deleteSubAccount(int id);
    }

    interface View extends IView {
        //新增子账号
        void addSubAccount(boolean isSuccess, Integer employeesId);

        //没有权限
        void onErrorNoAuth(String errorMsg);

        //更新子账号
        void updateSubAccount(boolean isSuccess);

        //删除子账号
        void deleteSubAccount(boolean isSuccess);
    }
}
