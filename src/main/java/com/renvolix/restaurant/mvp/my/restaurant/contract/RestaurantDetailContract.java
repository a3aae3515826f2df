/*
 * Pairs the view and model sides for adding, updating, reviewing, cancelling and loading a
 * restaurant. Each write call on the model returns an Observable of a BaseEntity wrapping an
 * Integer, and the view learns its outcome as a single boolean. Loading returns a
 * RestaurantEntity, and authorisation failures arrive as a message.
 */
package com.renvolix.restaurant.mvp.my.restaurant.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestaurantEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface RestaurantDetailContract{
    //对应于Activity的View接口
    interface View extends IView {
        void cancelRestaurant(boolean isSuccess); //取消申请餐厅管理员
        void addRestaurant(boolean isSuccess);//添加餐厅
        void checkRestaurant(boolean isSuccess);//修改审核餐厅的状态
        void updateRestaurant(boolean isSuccess);//修改餐厅信息
        void getRestaurantDetail(RestaurantEntity restaurantDetail);
        void onErrorNoAuth(String msg);//用户未登录或者token失效
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity<Integer>> cancelRestaurant(Integer rstId); //取消申请餐厅管理员
        Observable<BaseEntity<Integer>> addRestaurant(RequestBody requestBody);//添加餐厅
        /**
         * The review status is a plain int sent with a free-text remark and the restaurant id;
         * nothing here limits which int values are allowed.
         */
        Observable<BaseEntity<Integer>> checkRestaurant(Integer rstId, int check , String remark);//修改审核餐厅的状态
        Observable<BaseEntity<Integer>> updateRestaurant(RequestBody requestBody);//修改餐厅信息
        Observable<BaseEntity<RestaurantEntity>> getRestaurantDetail();

    }
}
