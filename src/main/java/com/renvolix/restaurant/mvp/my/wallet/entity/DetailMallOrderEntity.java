/*
 * Plain data holder of a mall order detail: goodsName, orderNum, payTime, payType, the dis, res
 * and del names and images, the check user's name and position, resPhone and resSn. Every field
 * has a bare getter and setter with no checks, so unset fields read as null.
 */
package com.renvolix.restaurant.mvp.my.wallet.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

/**
 * Extends BaseEntity parameterized with its own type and implements Serializable; every field is a
 * String or an Integer.
 */
public class DetailMallOrderEntity extends BaseEntity<DetailMallOrderEntity> implements Serializable{
    private String goodsName;
    private String orderNum;
    private String payTime;
    private String disName;
    private String allName;
    private String disImg;
    private String delName;
    private String resName;
    private String resHeadImg;
    private String resSn;

    /**
     * payType is an Integer, so it reads null when unset, and unboxing it to int at a call site
     * would then throw NullPointerException.
     */
    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    /**
     * Declared after its accessors; field order in the class has no effect on behaviour.
     */
    private Integer payType;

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

    /**
     * checkUserName and checkUserPosition, like resPhone below, are declared between methods but
     * are ordinary private fields.
     */
    private String checkUserName;
    private String checkUserPosition;

    public String getResPhone() {
        return  resPhone;
    }

    public void setResPhone(String resPhone) {
        this.resPhone = resPhone;
    }

    private String resPhone;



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

    public String getDisImg() {
        return disImg;
    }

    public void setDisImg(String disImg) {
        this.disImg = disImg;
    }

    public String getDelName() {
        return delName;
    }

    public void setDelName(String delName) {
        this.delName = delName;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResHeadImg() {
        return resHeadImg;
    }

    public void setResHeadImg(String resHeadImg) {
        this.resHeadImg = resHeadImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * resSn is only read and written through getResSn and setResSn at the end of the class.
     */
    public String getResSn() {
        return resSn;
    }

    public void setResSn(String resSn) {
        this.resSn = resSn;
    }
}
