/*
 * Pairs the two sides of a screen that loads one restaurant's details. The model returns an
 * Observable of a BaseEntity wrapping a RestaurantEntity, and the view receives either the
 * unwrapped entity or a message when the request is not authorised.
 */
package com.renvolix.restaurant.mvp.my.restaurant.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestaurantEntity;

import io.reactivex.Observable;

public interface RestDetailContract{
    //对应于Activity的View接口
    interface View extends IView {
        void getRestaurantDetail(RestaurantEntity restaurantDetail);
        void onErrorNoAuth(String msg);//用户未登录或者token失效
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity<RestaurantEntity>> getRestaurantDetail();
    }

}
