/*
 * Serializable holder for one mall order's payment result. It is filled through setters or by
 * reflection and read through getters, so it can be passed between screens as it is.
 */
package com.renvolix.restaurant.mvp.mall.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

/**
 * Payment result of one mall order, shown on the completion page.
 */
public class MallPayStateEntity extends BaseEntity<MallPayStateEntity> implements Serializable {

    /**
     * 商城订单 id，商城页面 #/orderInfo/ 使用
     */
    private Integer orderId;
    /**
     * Display order number, kept apart from orderId, which is the numeric id used in the page
     * path.
     */
    private String orderNum;
    private String createTime;
    /**
     * 本次支付金额
     */
    private double money;
    /**
     * 支付方式，0:先货后款或无需支付 1:微信支付 2:支付宝支付
     */
    private int payType;

    /**
     * Boxed, so it may be null; concatenating a null id into a path gives the text "null".
     */
    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * Also returns 0 when the field was never set, which looks the same as the documented 0 case.
     */
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
