/*
 * Fetches home screen data through Retrofit. getHomeStatis asks HomeService for the statistics,
 * and getVersionInfo asks VersionService for version details for a given platform. Both methods
 * build the service from the Retrofit passed to the constructor and pass the result through the
 * RxSchedulers.ioMain transformer before returning it.
 */
package com.renvolix.restaurant.mvp.home.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.HomeService;
import com.renvolix.restaurant.http.api.VersionService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.home.contract.HomeContract;
import com.renvolix.restaurant.mvp.home.entity.HomeEntity;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;

import io.reactivex.Observable;

import retrofit2.Retrofit;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {

    public HomeModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<HomeEntity>> getHomeStatis() {
        // A new service proxy is created on every call rather than kept in a field.
        return mRetrofit.create(HomeService.class).getHomeStatis()
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseEntity<VersionEntity>> getVersionInfo(String platform) {
        // The platform string is forwarded unchanged to VersionService.
        return mRetrofit.create(VersionService.class).getVersionInfo(platform)
                .compose(RxSchedulers.ioMain());
    }
}
