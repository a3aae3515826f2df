/*
 * Loads the sub-account list and sends it to the view, with failures split into two paths. A
 * general error goes through base handling and then view.onError. A missing-authorization case
 * goes straight to view.onErrorNoAuth along with its message.
 */
package com.renvolix.restaurant.mvp.my.setting.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountContract;
import com.renvolix.restaurant.mvp.my.setting.entity.SubAccountEntity;

import java.util.List;

import javax.inject.Inject;

public class SubAccountPresenter extends BasePresenter<SubAccountContract.Model, SubAccountContract.View> {
    @Inject
    public SubAccountPresenter(SubAccountContract.Model model, SubAccountContract.View view) {
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getSubAccountList() {
        model.getSubAccountList()
                .subscribe(new BaseObserver<List<SubAccountEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<SubAccountEntity> list) {
                        view.showData(list);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        // super runs before view.onError so the base handling of msg is kept for
                        // ordinary failures.
                        super.onHandleError(msg);
                        view.onError();
                    }

                    @Override
                    protected void onHandleNoAuth(String msg) {
                        // super is not called here, so in this case only the view handles the
                        // message.
                        view.onErrorNoAuth(msg);
                    }
                });
    }
}
