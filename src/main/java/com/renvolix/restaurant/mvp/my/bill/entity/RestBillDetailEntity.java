/*
 * Represents one row of BillDetailEntity.outs: counts, an order number, times and a price, held in
 * plain fields with accessors and no logic.
 */
package com.renvolix.restaurant.mvp.my.bill.entity;

import com.renvolix.restaurant.base.BaseEntity;

/**
 * @Desc 餐馆的所有落单
 */
public class RestBillDetailEntity extends BaseEntity<RestBillDetailEntity> {
    /**
     * actualCountNum, twNum and twRecoveryNum are Integer, so each reads null when unset and
     * throws NullPointerException if unboxed to int.
     */
    private Integer actualCountNum;
    private String createTime;
    private String orderSn;
    private String receivingTime;
    private Integer twNum;
    /**
     * Only getTbPrice and setTbPrice read and write this field, and it reads 0.0 when unset; this
     * class has no getTwPrice accessor.
     */
    private double twPrice;
    private Integer twRecoveryNum;

    public Integer getActualCountNum() {
        return actualCountNum;
    }

    public void setActualCountNum(Integer actualCountNum) {
        this.actualCountNum = actualCountNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getTbPrice() {
        return twPrice;
    }

    public void setTbPrice(double tbPrice) {
        this.twPrice = tbPrice;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public void setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public Integer getTwNum() {
        return twNum;
    }

    public void setTwNum(Integer twNum) {
        this.twNum = twNum;
    }

    public Integer getTwRecoveryNum() {
        return twRecoveryNum;
    }

    public void setTwRecoveryNum(Integer twRecoveryNum) {
        this.twRecoveryNum = twRecoveryNum;
    }
}
