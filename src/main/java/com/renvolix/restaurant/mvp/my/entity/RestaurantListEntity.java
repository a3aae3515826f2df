/*
 * Groups restaurants under one initial letter. initials holds the letter, and restaurants holds
 * the RestaurantEntity items that share it, read and written through getList and setList.
 */
package com.renvolix.restaurant.mvp.my.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.util.List;

/**
 * 门店列表
 */

public class RestaurantListEntity extends BaseEntity<RestaurantListEntity>{
    /**
     * 每个门店实体类
     */
    private List<RestaurantEntity> restaurants;

    /**
     * 门店首字母
     */
    private String initials;

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    /**
     * Returns null until a list has been assigned.
     */
    public List<RestaurantEntity> getList() {
        return restaurants;
    }

    public void setList(List<RestaurantEntity> restaurants) {
        this.restaurants = restaurants;
    }
}
