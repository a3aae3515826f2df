/*
 * Plain data holder of a rest bill detail line: orderSn, receivingTime, twNum, twRecoveryNum and
 * actualCountNum, each behind a bare getter and setter.
 */
package com.renvolix.restaurant.mvp.my.wallet.entity;

import com.renvolix.restaurant.base.BaseEntity;

/**
 * Extends BaseEntity with its own type; the fields are declared below the accessors, which has no
 * effect on behaviour.
 */
public class RestBillDetailEntity extends BaseEntity<RestBillDetailEntity>{
    private Integer actualCountNum;

    public Integer getActualCountNum() {
        return actualCountNum;
    }

    public void setActualCountNum(Integer actualCountNum) {
        this.actualCountNum = actualCountNum;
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

    /**
     * twNum is a String while twRecoveryNum and actualCountNum are Integers, so numeric use of
     * twNum needs parsing and the Integers may be null.
     */
    public String getTwNum() {
        return twNum;
    }

    public void setTwNum(String twNum) {
        this.twNum = twNum;
    }

    public Integer getTwRecoveryNum() {
        return twRecoveryNum;
    }

    public void setTwRecoveryNum(Integer twRecoveryNum) {
        this.twRecoveryNum = twRecoveryNum;
    }

    private String receivingTime;
    private String orderSn;
    private String twNum;
    private Integer twRecoveryNum;
}
