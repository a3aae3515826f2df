/*
 * Declares a model call that submits free-text content, and a view callback, showData, that takes
 * no arguments and so only signals that the call finished.
 */
package com.renvolix.restaurant.mvp.my.setting.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;

import io.reactivex.Observable;

public interface SuggestContract {
    interface Model extends IModel {
        Observable<BaseEntity<String>> submitSuggest(String content);
    }


    interface View extends IView {
        void showData();
    }
}
