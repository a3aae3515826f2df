/*
 * Pairs a view callback that receives agreement text with a model call that fetches that text,
 * wrapped in BaseEntity, for a given type string.
 */
package com.renvolix.restaurant.mvp.my.setting.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;

import io.reactivex.Observable;

public interface AgreementContract {
    interface View extends IView {

        void getAgreement(String agreement);
    }

    interface Model extends IModel {

        Observable<BaseEntity<String>> getAgreement(String type);
    }
}
