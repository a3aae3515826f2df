/*
 * Top-level restaurant list payload. initialRes holds one RestaurantListEntity group per initial
 * letter, and upRes holds a separate flat list of restaurant entries.
 */
package com.renvolix.restaurant.mvp.my.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.util.List;

/**
 * 门店列表实体
 */

public class RestaurantListInfo extends BaseEntity<RestaurantListInfo>{
    /**
     * 首字母实体
     */
    private List<RestaurantListEntity> initialRes;

    /**
     * 常用门店
     */
    private List<RestaurantEntity> upRes;

    public List<RestaurantListEntity> getInitialRes() {
        return initialRes;
    }

    public void setInitialRes(List<RestaurantListEntity> initialRes) {
        this.initialRes = initialRes;
    }

    /**
     * Both getters return null until their list is assigned, so callers iterate only after
     * checking.
     */
    public List<RestaurantEntity> getUpRes() {
        return upRes;
    }

    public void setUpRes(List<RestaurantEntity> upRes) {
        this.upRes = upRes;
    }
}
