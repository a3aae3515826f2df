/*
 * Restaurant list payload split into two lists: groups keyed by initial letter, each held as a
 * RestaurantListEntity, and a separate list of pinned restaurants.
 */
package com.renvolix.restaurant.mvp.my.restaurant.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.util.List;

public class RestaurantListInfo extends BaseEntity<RestaurantListInfo> {
    private List<RestaurantListEntity> initialRes;//首字母分组
    /**
     * Kept apart from the grouped lists; either list stays null until it is set.
     */
    private List<RestaurantEntity> upRes;//置顶餐厅

    public List<RestaurantListEntity> getInitialRes() {
        return initialRes;
    }

    public void setInitialRes(List<RestaurantListEntity> initialRes) {
        this.initialRes = initialRes;
    }

    public List<RestaurantEntity> getUpRes() {
        return upRes;
    }

    public void setUpRes(List<RestaurantEntity> upRes) {
        this.upRes = upRes;
    }
}
