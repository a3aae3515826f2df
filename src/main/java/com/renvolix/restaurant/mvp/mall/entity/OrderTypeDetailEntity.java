/*
 * Serializable bean for one line of an order's type breakdown: a name, a price and several counts,
 * each exposed through a getter and setter that store values unchanged.
 */
package com.renvolix.restaurant.mvp.mall.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

public class OrderTypeDetailEntity extends BaseEntity<OrderTypeDetailEntity> implements Serializable {

    private String tbTypeNam;
    /**
     * A primitive double, so it reads 0.0 when unset and carries binary rounding, unlike the
     * Integer counts that read null.
     */
    private double tbPrice;
    /**
     * The counts are boxed Integers and start as null; arithmetic such as actualCountNum -
     * backCountNum unboxes both and throws NullPointerException if either was never set.
     */
    private Integer actualCountNum;
    private Integer twRecoveryNum;
    private Integer backCountNum;
    private Integer haveTbNum;

    public String getTbTypeNam() {
        return tbTypeNam;
    }

    public void setTbTypeNam(String tbTypeNam) {
        this.tbTypeNam = tbTypeNam;
    }

    public double getTbPrice() {
        return tbPrice;
    }

    public void setTbPrice(double tbPrice) {
        this.tbPrice = tbPrice;
    }

    public Integer getActualCountNum() {
        return actualCountNum;
    }

    public void setActualCountNum(Integer actualCountNum) {
        this.actualCountNum = actualCountNum;
    }

    public Integer getTwRecoveryNum() {
        return twRecoveryNum;
    }

    public void setTwRecoveryNum(Integer twRecoveryNum) {
        this.twRecoveryNum = twRecoveryNum;
    }

    public Integer getBackCountNum() {
        return backCountNum;
    }

    public void setBackCountNum(Integer backCountNum) {
        this.backCountNum = backCountNum;
    }

    /**
     * Returned as stored; no count is derived here from the others, so callers must not assume any
     * relation between them.
     */
    public Integer getHaveTbNum() {
        return haveTbNum;
    }

    public void setHaveTbNum(Integer haveTbNum) {
        this.haveTbNum = haveTbNum;
    }
}
