/*
 * Holds one delivery order covered by a settlement order, as listed in OrderDetailEntity.outs: its
 * id, number, creation time and received count, stored and returned unchanged.
 */
package com.renvolix.restaurant.mvp.settlement.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

/**
 * One delivery order settled by a settlement order.
 */
public class OrderOutOrdersInfo extends BaseEntity<OrderOutOrdersInfo> implements Serializable {

    /**
     * 配送单 id
     */
    private Integer id;
    /**
     * Number and creation time kept as received text; nothing here parses them.
     */
    private String orderSn;
    private String createTime;
    /**
     * 实收数量
     */
    private Integer actualCountNum;

    public OrderOutOrdersInfo() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Boxed count: null when absent, and unboxing null into an int throws NullPointerException.
     */
    public Integer getActualCountNum() {
        return actualCountNum;
    }

    public void setActualCountNum(Integer actualCountNum) {
        this.actualCountNum = actualCountNum;
    }
}
