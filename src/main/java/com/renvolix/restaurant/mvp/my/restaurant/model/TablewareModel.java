/*
 * Wraps the tableware-type requests (list, add, update and delete) as RestaurantService calls on
 * BaseModel's Retrofit. Each is composed with RxSchedulers.ioMain and returned for
 * TablewarePresenter to subscribe to. Add and update send a caller-built RequestBody, delete sends
 * only a type id, and the list call takes no argument. No state is kept between calls.
 */
package com.renvolix.restaurant.mvp.my.restaurant.model;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.BaseModel;
import com.renvolix.restaurant.di.scope.ActivityScope;
import com.renvolix.restaurant.http.api.RestaurantService;
import com.renvolix.restaurant.http.rx.RxSchedulers;
import com.renvolix.restaurant.mvp.my.restaurant.contract.TablewareContract;
import com.renvolix.restaurant.mvp.my.restaurant.entity.TbTypeEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * @ClassName: TablewareModel
 */
@ActivityScope
public class TablewareModel extends BaseModel implements TablewareContract.Model {
    public TablewareModel(Retrofit retrofit) {
        super(retrofit);
    }

    @Override
    public Observable<BaseEntity<List<TbTypeEntity>>> getTbTypeList() {
        // The whole list arrives inside one BaseEntity; no paging or filtering happens here.
        return mRetrofit.create(RestaurantService.class).getTbTypeList()
                .compose(RxSchedulers.<BaseEntity<List<TbTypeEntity>>>ioMain());
    }

    @Override
    public Observable<BaseEntity<Integer>> addTablewareType(RequestBody body) {
        return mRetrofit.create(RestaurantService.class).addTablewareType(body)
                .compose(RxSchedulers.<BaseEntity<Integer>>ioMain());
    }

    @Override
    public Observable<BaseEntity<Integer>> updateTablewareType(RequestBody body) {
        return mRetrofit.create(RestaurantService.class).updateTablewareType(body)
                .compose(RxSchedulers.<BaseEntity<Integer>>ioMain());
    }

    @Override
    public Observable<BaseEntity<Integer>> deleteTablewareType(Integer typeId) {
        // typeId is an Integer, so a null is passed through to the service unchanged.
        return mRetrofit.create(RestaurantService.class).deleteTablewareType(typeId)
                .compose(RxSchedulers.<BaseEntity<Integer>>ioMain());
    }
}
