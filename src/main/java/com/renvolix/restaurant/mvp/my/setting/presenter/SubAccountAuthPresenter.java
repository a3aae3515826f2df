/*
 * Loads and saves the permission list of a sub-account by subscribing to
 * SubAccountAuthContract.Model and turning each outcome into a view call. Both requests tell the
 * view of failure only after BaseObserver's own handling of the message runs. The load shows the
 * list or calls getDataError, and the save calls updateSubAccountSuccess or updateError.
 */
package com.renvolix.restaurant.mvp.my.setting.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountAuthContract;
import com.renvolix.restaurant.mvp.my.setting.entity.SubAccountAuthEntity;

import java.util.List;

import javax.inject.Inject;

public class SubAccountAuthPresenter extends BasePresenter<SubAccountAuthContract.Model, SubAccountAuthContract.View> {
    @Inject
    public SubAccountAuthPresenter(SubAccountAuthContract.Model model, SubAccountAuthContract.View view) {
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getSubAccountAuthList(Integer id) {
        model.getSubAccountAuthList(id)
                .subscribe(new BaseObserver<List<SubAccountAuthEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<SubAccountAuthEntity> list) {
                        view.showData(list);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        // super runs first so the base handling of msg still happens before the
                        // view is told the load failed.
                        super.onHandleError(msg);
                        view.getDataError();
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void updateSubAccountAuthList(Integer id, String ids) {
        // ids goes to the model as the caller formatted it; the server's String reply is ignored
        // and only success or failure reaches the view.
        model.updateSubAccountAuthList(id, ids)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String str) {
                        view.updateSubAccountSuccess();
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // As with the load, base handling of msg comes first, then updateError
                        // lets the view react to the failed save.
                        view.updateError();
                    }
                });
    }
}
