/*
 * Holds one delivery order: its number, creation time, state code, courier name, phone and head
 * image, actual quantity and receivable amount. It is serializable, so it can travel in a Bundle
 * or Intent as it is. Boxed Integer fields (id, state, actualCountNum) are null when no value was
 * set, and unboxing them then throws NullPointerException; allPrice is a primitive double and
 * reads 0.0 instead.
 */
package com.renvolix.restaurant.mvp.delivery.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

/**
 * One row of the delivery order list.
 */
public class OrderEntity extends BaseEntity<OrderEntity> implements Serializable {

    /**
     * Boxed, so it stays null until set and cannot be compared safely with == against another
     * Integer.
     */
    private Integer id;
    /**
     * 配送单号
     */
    private String orderSn;
    private String createTime;
    /**
     * 配送单状态，见 DeliveryOrderStatusHelper
     */
    private Integer state;
    /**
     * 配送员
     */
    private String delName;
    /**
     * Courier phone is kept as text, so leading zeros and signs survive.
     */
    private String delPhone;
    private String delHeadImg;
    /**
     * 实发数量
     */
    private Integer actualCountNum;
    /**
     * 应收金额
     */
    private double allPrice;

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

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getDelName() {
        return delName;
    }

    public void setDelName(String delName) {
        this.delName = delName;
    }

    public String getDelPhone() {
        return delPhone;
    }

    public void setDelPhone(String delPhone) {
        this.delPhone = delPhone;
    }

    public String getDelHeadImg() {
        return delHeadImg;
    }

    public void setDelHeadImg(String delHeadImg) {
        this.delHeadImg = delHeadImg;
    }

    /**
     * Null when the count was never set; treat it separately before any arithmetic or int
     * conversion.
     */
    public Integer getActualCountNum() {
        return actualCountNum;
    }

    public void setActualCountNum(Integer actualCountNum) {
        this.actualCountNum = actualCountNum;
    }

    /**
     * A double, so a sum such as 0.1 + 0.2 is not exactly 0.3; format the value before showing it.
     */
    public double getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(double allPrice) {
        this.allPrice = allPrice;
    }
}
