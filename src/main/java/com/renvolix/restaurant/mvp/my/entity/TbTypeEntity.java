/*
 * One selectable tableware type. Only typeName has a getter; id has none.
 */
package com.renvolix.restaurant.mvp.my.entity;

/**
 * 可选的餐具类型
 */
public class TbTypeEntity {
    private Integer id;
    /**
     * 餐具类型名称
     */
    private String typeName;

    public String getTypeName() {
        return typeName;
    }
}
