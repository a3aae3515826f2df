/*
 * Defines the two roles of this screen. The model returns an Observable of one RestaurantEntity
 * wrapped in a BaseEntity, and the view receives that entity, unwrapped, through
 * getRestaurantInfo.
 */
package com.renvolix.restaurant.mvp.my.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.my.entity.RestaurantEntity;

import io.reactivex.Observable;

public interface MyContract {
    interface View extends IView {
        void getRestaurantInfo(RestaurantEntity restaurantEntity);
    }

    interface Model extends IModel {
        Observable<BaseEntity<RestaurantEntity>> getRestaurantInfo();
    }
}
