package com.renvolix.restaurant.mvp.my.setting.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.SuggestService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.setting.contract.SuggestContract;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Sends user feedback as a pre-serialized JSON string.
 */
@ActivityScope
public class SuggestModel extends BaseModel implements SuggestContract.Model {
    public SuggestModel(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * The string is forwarded unchanged; ioMain moves the request to a background thread.
     */
    @Override
    public Observable<BaseEntity<String>> submitSuggest(String json) {
        return mRetrofit.create(SuggestService.class)
                .submitSuggest(json)
                .compose(RxSchedulers.ioMain());
    }
}
