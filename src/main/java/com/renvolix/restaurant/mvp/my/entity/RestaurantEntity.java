/*
 * Read-only holder for the operator header on the My page: restaurant short name, account role,
 * phone and avatar address. It has getters only, so nothing in the shown code writes these fields.
 */
package com.renvolix.restaurant.mvp.my.entity;

import com.renvolix.restaurant.base.BaseEntity;

/**
 * 经营者信息（我的页面头部）
 */
public class RestaurantEntity extends BaseEntity<RestaurantEntity> {
    /**
     * 餐厅简称
     */
    private String simpleName;
    /**
     * 账号角色，如店长、管理员
     */
    private String accountType;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 头像地址
     */
    private String headImg;

    public String getSimpleName() {
        return simpleName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImg() {
        return headImg;
    }
}
