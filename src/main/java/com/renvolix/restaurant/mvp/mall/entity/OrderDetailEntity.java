/*
 * Serializable bean describing one order's detail: identifiers and state, total price, a list of
 * OrderTypeDetailEntity lines, del-prefixed and checkUser-prefixed contact fields, plus receiving
 * time, confirmation type and a sign image. Every accessor reads or writes its field directly,
 * with no validation or copying, so the object holds exactly what was last set.
 */
package com.renvolix.restaurant.mvp.mall.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class OrderDetailEntity extends BaseEntity<OrderDetailEntity> implements Serializable {

    /**
     * Integer fields are boxed and start as null; unboxing one into an int, for example in
     * arithmetic, throws NullPointerException when it was never set.
     */
    private Integer id;
    /**
     * Being an Integer, comparing state with == compares references, which only matches reliably
     * for values in the cached range -128 to 127; equals or intValue avoids that.
     */
    private Integer state;
    private String orderSn;
    private Integer actualCountNum;
    /**
     * Unlike the Integer fields, allPrice is a primitive and reads 0.0 when unset, so a missing
     * price cannot be told apart from a zero one.
     */
    private double allPrice;
    /**
     * For Java serialization of this object to succeed, the stored List implementation must itself
     * be Serializable, not just its OrderTypeDetailEntity elements.
     */
    private List<OrderTypeDetailEntity> types;

    /**
     * The del-prefixed strings are plain text with no format checks and are null until set.
     */
    private String delName;
    private String delPhone;
    private String delHeadImg;

    /**
     * Kept as a String, not parsed into a date or time type, so any format handling is left to the
     * caller.
     */
    private String receivingTime;
    private Integer confirmType;
    private String signImg;

    /**
     * The checkUser-prefixed fields are independent values; nothing here keeps them consistent
     * with each other.
     */
    private Integer checkUserType;
    private Integer checkUserId;
    private String checkUserName;
    private String checkUserHeadImg;
    private String checkUserPhone;
    private String checkUserPosition;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public double getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(double allPrice) {
        this.allPrice = allPrice;
    }

    /**
     * Returns the stored list itself, so changes made through the result change this entity; null
     * if setTypes was never called.
     */
    public List<OrderTypeDetailEntity> getTypes() {
        return types;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here.
     */
    public void setTypes(List<OrderTypeDetailEntity> types) {
        this.types = types;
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

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public void setReceivingTime(String receivingTime) {
        this.receivingTime = receivingTime;
    }

    public Integer getActualCountNum() {
        return actualCountNum;
    }

    public void setActualCountNum(Integer actualCountNum) {
        this.actualCountNum = actualCountNum;
    }

    public Integer getConfirmType() {
        return confirmType;
    }

    public void setConfirmType(Integer confirmType) {
        this.confirmType = confirmType;
    }

    public String getSignImg() {
        return signImg;
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
    }

    public Integer getCheckUserType() {
        return checkUserType;
    }

    public void setCheckUserType(Integer checkUserType) {
        this.checkUserType = checkUserType;
    }

    public Integer getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(Integer checkUserId) {
        this.checkUserId = checkUserId;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public String getCheckUserHeadImg() {
        return checkUserHeadImg;
    }

    public void setCheckUserHeadImg(String checkUserHeadImg) {
        this.checkUserHeadImg = checkUserHeadImg;
    }

    public String getCheckUserPhone() {
        return checkUserPhone;
    }

    public void setCheckUserPhone(String checkUserPhone) {
        this.checkUserPhone = checkUserPhone;
    }

    public String getCheckUserPosition() {
        return checkUserPosition;
    }

    public void setCheckUserPosition(String checkUserPosition) {
        this.checkUserPosition = checkUserPosition;
    }
}
