/*
 * Connects the model's two requests to the view. Each method subscribes with a BaseObserver and
 * passes the outcome to the view as a success flag, plus the data where there is any. Both methods
 * are marked to run on the ON_CREATE lifecycle event, and they can also be called directly.
 */
package com.renvolix.restaurant.mvp.my.setting.company.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.setting.company.contract.CompanyInfoContract;
import com.renvolix.restaurant.mvp.my.setting.company.entity.CompanyInfoEntity;

import javax.inject.Inject;

public class CompanyInfoPresenter extends BasePresenter<CompanyInfoContract.Model, CompanyInfoContract.View> {

    @Inject
    public CompanyInfoPresenter(CompanyInfoContract.Model model, CompanyInfoContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getCompanyInfo(){
        // On success the view gets true and the entity. On error the base handler runs first, and
        // then the view gets false and null, so the view must cope with a null entity whenever the
        // flag is false.
        model.getCompanyInfo().subscribe(new BaseObserver<CompanyInfoEntity>() {
            @Override
            protected void onHandleSuccess(CompanyInfoEntity companyInfoEntity) {
                view.getCompanyInfo(true,companyInfoEntity);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                view.getCompanyInfo(false,null);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void cancelCompany(){
        // The success string is ignored and only the flag reaches the view, which dismisses its
        // loading dialog on either outcome.
        model.cancelCompany().subscribe(new BaseObserver<String>() {
            @Override
            protected void onHandleSuccess(String s) {
                view.cancelCompany(true);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                view.cancelCompany(false);
            }
        });
    }
}
