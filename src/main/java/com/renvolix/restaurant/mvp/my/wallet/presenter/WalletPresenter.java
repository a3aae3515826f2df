/*
 * Loads the wallet summary by subscribing to WalletContract.Model.getWallet with a BaseObserver.
 * It passes the WalletEntity to WalletContract.View.getWallet, or passes null when the request
 * fails.
 */
package com.renvolix.restaurant.mvp.my.wallet.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.wallet.contract.WalletContract;
import com.renvolix.restaurant.mvp.my.wallet.entity.WalletEntity;

import javax.inject.Inject;

/**
 * desc   : 钱包
 */

public class WalletPresenter extends BasePresenter<WalletContract.Model, WalletContract.View> {

    @Inject
    public WalletPresenter(WalletContract.Model model, WalletContract.View view) {
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getWallet() {
        model.getWallet().subscribe(new BaseObserver<WalletEntity>() {
            @Override
            protected void onHandleSuccess(WalletEntity entity) {
                view.getWallet(entity);
            }

            @Override
            protected void onHandleError(String message) {
                super.onHandleError(message);
                // Null arrives only after BaseObserver's own error handling has run, so the view
                // should treat it as a failed load and not as an empty wallet.
                view.getWallet(null);
            }
        });
    }
}
