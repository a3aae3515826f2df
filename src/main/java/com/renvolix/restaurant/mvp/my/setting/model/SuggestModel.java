/*
 * Sends one piece of feedback to SuggestService and returns the server's String reply as an
 * Observable that SuggestPresenter subscribes to.
 */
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
 * Sends the user's typed feedback text as the content form field.
 */
@ActivityScope
public class SuggestModel extends BaseModel implements SuggestContract.Model {
    public SuggestModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<String>> submitSuggest(String content) {
        // The content is passed through with no trimming, length check or empty check, so an empty
        // string is sent as it is.
        return mRetrofit.create(SuggestService.class)
                .submitSuggest(content)
                .compose(RxSchedulers.ioMain());
    }
}
