/*
 * Retrofit interface that asks the server for the latest version for a given platform and returns
 * the BaseEntity envelope as an Observable.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VersionService {
    /**
     * 获取最新版本信息
     */
    @GET("api/version/info")
    Observable<BaseEntity<VersionEntity>> getVersionInfo(@Query("platform") String platform);
}
