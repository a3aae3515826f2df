/*
 * Holds the detail of one order: its id, order number, state, totals, the del* contact fields, the
 * checkUser* fields and a list of per-type lines in types. OrderDetailModel.getOrderDetail
 * delivers it wrapped in BaseEntity, and OrderDetailPresenter passes it unchanged to
 * view.showDetail. Every accessor only reads or writes its own field, with no checks or
 * conversions, so whatever the response held, null included, comes straight through.
 */
package com.renvolix.restaurant.mvp.delivery.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable lets an instance go through Java serialization, but only if the list stored
 * in types is itself serializable; its OrderTypeDetailEntity elements also implement Serializable.
 */
public class OrderDetailEntity extends BaseEntity<OrderDetailEntity> implements Serializable {

    /**
     * Integer fields stay null when the value was never set, so unboxing id, state or any other
     * Integer field into an int throws NullPointerException unless it is checked for null first.
     */
    private Integer id;
    private String delName;
    private String delPhone;
    private String delHeadImg;
    private String orderSn;
    private Integer state;
    private Integer actualCountNum;
    /**
     * Kept as the raw string received; nothing here parses or validates the time format.
     */
    private String receivingTime;
    /**
     * A primitive double, unlike the Integer fields: an unset value reads 0.0, never null. Sums of
     * prices can carry binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double allPrice;
    private Integer confirmType;//接收单据确认方式
    private Integer resInCostType;//计算类型
    private String signImg;
    /**
     * The checkUser* fields are set one by one and nothing keeps them consistent, so checkUserId
     * may hold a value while checkUserName is still null.
     */
    private Integer checkUserType;
    private Integer checkUserId;
    private String checkUserName;
    private String checkUserHeadImg;
    private String checkUserPhone;
    private String checkUserPosition;

    public Integer getResInCostType() {
        return resInCostType;
    }

    public void setResInCostType(Integer resInCostType) {
        this.resInCostType = resInCostType;
    }

    /**
     * Per-type lines of this order, null until set, so iterate only after a null check.
     */
    private List<OrderTypeDetailEntity> types;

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
     * Returns the stored list object itself, so changes made to it through this reference show up
     * in the entity.
     */
    public List<OrderTypeDetailEntity> getTypes() {
        return types;
    }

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
