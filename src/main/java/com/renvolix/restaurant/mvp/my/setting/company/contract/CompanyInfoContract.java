/*
 * Defines the MVP pair for the company-info screen. The Model returns RxJava streams of wrapped
 * responses for fetching company info and cancelling the company. The View receives each outcome
 * with a success flag.
 */
package com.renvolix.restaurant.mvp.my.setting.company.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.my.setting.company.entity.CompanyInfoEntity;

import io.reactivex.Observable;

/**
 *
 * 公司信息契约类
 *
 */

public interface CompanyInfoContract {

    interface Model extends IModel{

        Observable<BaseEntity<CompanyInfoEntity>> getCompanyInfo();

        Observable<BaseEntity<String>> cancelCompany();
    }

    interface View extends IView{

        void getCompanyInfo(boolean isSuccess, CompanyInfoEntity t);

        void cancelCompany(boolean isSuccess);
    }
}
