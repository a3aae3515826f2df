/*
 * Holds the pay state, xwb amount, money paid and pay type of a payment as bean fields that are
 * read and written only through the getters and setters below. It extends BaseEntity,
 * parameterised with itself, and implements Serializable.
 */
package com.renvolix.restaurant.mvp.settlement.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

public class MoneyPayEntity extends BaseEntity<MoneyPayEntity> implements Serializable{


    /**
     * 0、待支付 1、已支付
     */
    private Integer payState;
    
    /**
     * 用户虚维币
     */
    private double xwb;
    
    /**
     * 支付金额
     */
    private double money;
    

    /**
     * 支付方式，1:现金支付，2：微信支付;3:支付宝支付
     */
    private Integer payType;

    /**
     * payState and payType are boxed Integers, so they read as null until they are set, while xwb
     * and money are primitives that start at 0.0.
     */
    public Integer getPayState() {
        return payState;
    }

    public void setPayState(Integer payState) {
        this.payState = payState;
    }

    public double getXwb() {
        return xwb;
    }

    public void setXwb(double xwb) {
        this.xwb = xwb;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }
}
