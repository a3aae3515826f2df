/*
 * Retrofit declaration that fetches agreement text for the given type query value as a BaseEntity
 * string.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AgreementService {

    @GET("api/common/agreement")
    Observable<BaseEntity<String>> getAgreement(@Query("type") String type);

}
