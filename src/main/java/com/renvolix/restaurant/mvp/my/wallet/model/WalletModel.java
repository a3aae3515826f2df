/*
 * Supplies the wallet summary by calling WalletService.getWallet through the inherited mRetrofit,
 * with RxSchedulers.ioMain() applied, and returns it as an Observable of BaseEntity<WalletEntity>.
 */
package com.renvolix.restaurant.mvp.my.wallet.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.WalletService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.wallet.contract.WalletContract;
import com.renvolix.restaurant.mvp.my.wallet.entity.WalletEntity;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * desc   : 钱包
 */

@ActivityScope
public class WalletModel extends BaseModel implements WalletContract.Model {

    public WalletModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<WalletEntity>> getWallet() {
        // The call takes no parameters, so every call requests the same summary, and a new service
        // proxy is built each time.
        return mRetrofit.create(WalletService.class)
                .getWallet()
                .compose(RxSchedulers.ioMain());
    }
}
