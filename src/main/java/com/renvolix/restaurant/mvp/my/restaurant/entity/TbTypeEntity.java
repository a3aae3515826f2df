/*
 * A choosable tableware type. Only typeName is readable, because id has no getter.
 */
package com.renvolix.restaurant.mvp.my.restaurant.entity;

/**
 * 餐厅可选的餐具类型（餐消公司维护的类型名称）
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
