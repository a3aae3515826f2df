/*
 * Plain data holder of a Tb order detail: orderSn, payTime, payType, disName, allName, delName,
 * disHeadImg, resPhone and the check user's name and position, each behind a bare getter and
 * setter with no checks.
 */
package com.renvolix.restaurant.mvp.my.wallet.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

/**
 * Extends BaseEntity with its own type as parameter and implements Serializable; its fields are
 * Strings plus one Integer.
 */
public class DetailTbOrderEntity extends BaseEntity<DetailTbOrderEntity> implements Serializable{
    private String orderSn;
    private String payTime;
    private String disName;
    private String allName;
    /**
     * Boxed Integer, so a missing value stays null instead of defaulting to 0, and callers must
     * check before unboxing.
     */
    private Integer payType;
    private String resPhone;





    private String checkUserName;

    private String checkUserPosition;

    /**
     * This entity names the dis image disHeadImg, while DetailMallOrderEntity calls it disImg.
     */
    private String disHeadImg;

    private String delName;


    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getDisName() {
        return disName;
    }

    public void setDisName(String disName) {
        this.disName = disName;
    }

    public String getAllName() {
        return allName;
    }

    public void setAllName(String allName) {
        this.allName = allName;
    }

    /**
     * Returns the boxed value as stored, which is null when payType was never set.
     */
    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getResPhone() {
        return resPhone;
    }

    public void setResPhone(String resPhone) {
        this.resPhone = resPhone;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public String getCheckUserPosition() {
        return checkUserPosition;
    }

    public void setCheckUserPosition(String checkUserPosition) {
        this.checkUserPosition = checkUserPosition;
    }


    public String getDisHeadImg() {
        return disHeadImg;
    }

    public void setDisHeadImg(String disHeadImg) {
        this.disHeadImg = disHeadImg;
    }



    public String getDelName() {
        return delName;
    }

    public void setDelName(String delName) {
        this.delName = delName;
    }


}
