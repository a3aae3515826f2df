/*
 * Retrofit interface that posts feedback text as the form field content and returns the BaseEntity
 * envelope as an Observable.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SuggestService {

    @FormUrlEncoded
    @POST("api/ucenter/setting/suggest")
    //意见反馈
    Observable<BaseEntity<String>> submitSuggest(@Field("content") String content);

}
