/*
 * Plain data holder of a Wx order detail: orderSn, createTime, the user's name and head image,
 * payNum and xwbAfter, each with a bare getter and setter.
 */
package com.renvolix.restaurant.mvp.my.wallet.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

public class DetailWxOrderEntity extends BaseEntity<DetailWxOrderEntity> implements Serializable{
    private String orderSn;
    private String headImg;
    private String userName;
    /**
     * payNum and xwbAfter are primitive doubles, so unset values read 0.0 rather than null.
     * Decimal amounts also keep binary floating-point rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double payNum;
    private double xwbAfter;
    private String createTime;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getPayNum() {
        return payNum;
    }

    public void setPayNum(double payNum) {
        this.payNum = payNum;
    }

    public double getXwbAfter() {
        return xwbAfter;
    }

    public void setXwbAfter(double xwbAfter) {
        this.xwbAfter = xwbAfter;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
