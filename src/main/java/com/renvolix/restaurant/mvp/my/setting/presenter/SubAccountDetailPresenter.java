/*
 * Runs the create, edit and delete requests for a sub-account and reports each outcome to the view
 * as a boolean. Every handler runs the base error handling before telling the view of a failure.
 * The create call also passes on the id from the server and uses -1 when the request failed. The
 * String replies of edit and delete are dropped, so only success or failure matters.
 */
package com.renvolix.restaurant.mvp.my.setting.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountDetailContract;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SubAccountDetailPresenter extends BasePresenter<SubAccountDetailContract.Model, SubAccountDetailContract.View> {
    @Inject
    public SubAccountDetailPresenter(SubAccountDetailContract.Model model, SubAccountDetailContract.View view) {
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void updateSubAccount(RequestBody json) {
        // The body is built by the caller; this presenter neither reads nor changes it.
        model.updateSubAccount(json)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String str) {
                        view.updateSubAccount(true);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        view.updateSubAccount(false);
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void addSubAccount(RequestBody json) {
        model.addSubAccount(json)
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer id) {
                        // id is passed to the view as received in the server's Integer reply.
                        view.addSubAccount(true, id);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // -1 is sent with false so the view gets an int in both cases; the flag,
                        // not the id, tells the outcome.
                        view.addSubAccount(false, -1);
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void deleteSubAccount(int id) {
        model.deleteSubAccount(id)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String str) {
                        view.deleteSubAccount(true);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // Same pattern as the other two requests: base handling of msg first, then
                        // false to the view.
                        view.deleteSubAccount(false);
                    }
                });
    }
}
