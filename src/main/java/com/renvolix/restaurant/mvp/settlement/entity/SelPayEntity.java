/*
 * Holds the three values sent to pay a settlement: the order id, the pay-type string and the 碗币
 * amount to deduct, with plain accessors.
 */
package com.renvolix.restaurant.mvp.settlement.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

/**
 * Request body of a settlement payment.
 */
public class SelPayEntity extends BaseEntity<SelPayEntity> implements Serializable {

    /**
     * 结算单 id
     */
    private Integer id;
    /**
     * WX、ALI、YUE 或 XWB
     */
    private String payType;
    /**
     * 抵扣碗币
     */
    private double xwb;

    /**
     * id stays null and xwb stays 0.0 until they are set.
     */
    public SelPayEntity() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * The value is not checked against the four listed types; any string is stored.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getXwb() {
        return xwb;
    }

    public void setXwb(double xwb) {
        this.xwb = xwb;
    }
}
