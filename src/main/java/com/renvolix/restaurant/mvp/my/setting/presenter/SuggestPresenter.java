/*
 * Submits feedback text through SuggestContract.Model and calls view.showData once the server
 * accepts it. Failures get only BaseObserver's default handling, since no error method is
 * overridden, so the view gets no call on failure.
 */
package com.renvolix.restaurant.mvp.my.setting.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.setting.contract.SuggestContract;

import javax.inject.Inject;

public class SuggestPresenter extends BasePresenter<SuggestContract.Model, SuggestContract.View> {

    @Inject
    public SuggestPresenter(SuggestContract.Model model, SuggestContract.View view) {
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void submitSuggest(String content) {
        model.submitSuggest(content)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String str) {
                        // The server's String reply is ignored, because showData takes no
                        // arguments.
                        view.showData();
                    }
                });
    }
}
