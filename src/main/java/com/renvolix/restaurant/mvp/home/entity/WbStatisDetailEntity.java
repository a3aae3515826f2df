package com.renvolix.restaurant.mvp.home.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

/**
 * One payment to the restaurant's coin QR code, as listed on the QR code page.
 */
public class WbStatisDetailEntity extends BaseEntity<WbStatisDetailEntity> implements Serializable {

    /**
     * headImg : 付款人头像
     * userName : 付款人
     * payState : 0 支付中 10 已取消 20 成功，见 PayStatusHelper
     * payNum : 1.5
     */

    private String headImg;
    private String userName;
    /**
     * payState is a primitive int, so a missing value reads 0, which is the 支付中 code.
     */
    private int payState;
    private double payNum;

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

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    /**
     * The amount is a double, for example 1.5 in the sample above.
     */
    public double getPayNum() {
        return payNum;
    }

    public void setPayNum(double payNum) {
        this.payNum = payNum;
    }
}
