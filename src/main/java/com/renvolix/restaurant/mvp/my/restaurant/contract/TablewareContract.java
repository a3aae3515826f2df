/*
 * Pairs the view and model sides for managing tableware types: updating, adding, deleting and
 * listing. Each model call returns an Observable of a BaseEntity. Update and delete report back to
 * the view as a boolean. Add reports the new type id instead of a boolean, and the list callback
 * receives both a success flag and the list of TbTypeEntity items.
 */
package com.renvolix.restaurant.mvp.my.restaurant.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.my.restaurant.entity.TbTypeEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface TablewareContract {

    //对应于Activity的View接口
    interface View extends IView {
        void updateTablewareType(boolean isSuccess);//修改餐具类型信息返回
        void addTablewareType(Integer typeId);//添加餐具类型返回
        void deleteTablewareType(boolean isSuccess);//删除餐具类型返回

        void showTbType(boolean isSuccess, List<TbTypeEntity> data);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，即是否使用缓存
    interface Model extends IModel {

        Observable<BaseEntity<Integer>> updateTablewareType(RequestBody requestBody);//修改餐具类型信息
        Observable<BaseEntity<Integer>> addTablewareType(RequestBody requestBody);//添加餐具类型接口
        Observable<BaseEntity<Integer>> deleteTablewareType(Integer typeId);//删除餐具类型
        Observable<BaseEntity<List<TbTypeEntity>>> getTbTypeList();
    }
}
