/*
 * Declares a one-call contract: the Model fetches the wallet as an Observable of BaseEntity, and
 * the View receives a WalletEntity.
 */
package com.renvolix.restaurant.mvp.my.wallet.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.my.wallet.entity.WalletEntity;

import io.reactivex.Observable;

public interface WalletContract {
    interface Model extends IModel{
        Observable<BaseEntity<WalletEntity>> getWallet();
    }
    interface View extends IView {
        void getWallet(WalletEntity  entity);
    }
}
