/*
 * Declares a model call that fetches the SubAccountEntity list with no parameters, and the view
 * callbacks for it. The view gets the list, a failure with no detail, or a failure carrying
 * message text in onErrorNoAuth.
 */
package com.renvolix.restaurant.mvp.my.setting.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.my.setting.entity.SubAccountEntity;

import io.reactivex.Observable;

import java.util.List;

public interface SubAccountContract {
    interface Model extends IModel {
        Observable<BaseEntity<List<SubAccountEntity>>> getSubAccountList();
    }


    interface View extends IView {
        void showData(List<SubAccountEntity> data);

        void onError();

        void onErrorNoAuth(String errorMsg);
    }
}
