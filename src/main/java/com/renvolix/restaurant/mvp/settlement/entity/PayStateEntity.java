/*
 * Carries the result of a pay-state query: OrderPayModel.getPayState returns it inside a
 * BaseEntity, and OrderPayPresenter passes it to the view, or passes null when the call fails.
 */
package com.renvolix.restaurant.mvp.settlement.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

public class PayStateEntity extends BaseEntity<PayStateEntity> implements Serializable{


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
     * Because payState is boxed, a response that omits it leaves null here rather than 0, so a
     * null check must come before any comparison with the 0 and 1 states.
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
