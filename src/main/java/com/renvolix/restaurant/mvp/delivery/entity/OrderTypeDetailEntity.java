/*
 * Holds the counts, name and price for one type line of an order, read from
 * OrderDetailEntity.getTypes(). Its counts are Integer and may be null, the price is a primitive
 * double that defaults to 0.0, and every accessor stores or returns its field without checks.
 */
package com.renvolix.restaurant.mvp.delivery.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

/**
 * Serializable so that the types list of OrderDetailEntity can be serialized together with its
 * parent.
 */
public class OrderTypeDetailEntity extends BaseEntity<OrderTypeDetailEntity> implements Serializable {

    private Integer presentNum;        //赠送周转箱数量
    private Integer backTCountNum;
    private String tbTypeName;
    /**
     * No total is computed here; a caller multiplying tbPrice by a count must unbox that Integer,
     * which throws on null.
     */
    private double tbPrice;
    private Integer actualCountNum; //实发周转箱数量
    private Integer twRecoveryNum;  //应收周转筐数量
    private Integer backCountNum;   //已计入的周转筐数量
    private Integer haveTbNum;

    public Integer getPresentNum() {
        return presentNum;
    }

    public void setPresentNum(Integer presentNum) {
        this.presentNum = presentNum;
    }

    public Integer getBackTCountNum() {
        return backTCountNum;
    }

    public void setBackTCountNum(Integer backTCountNum) {
        this.backTCountNum = backTCountNum;
    }

    public String getTbTypeName() {
        return tbTypeName;
    }

    public void setTbTypeName(String tbTypeName) {
        this.tbTypeName = tbTypeName;
    }

    public double getTbPrice() {
        return tbPrice;
    }

    public void setTbPrice(double tbPrice) {
        this.tbPrice = tbPrice;
    }

    public Integer getActualCountNum() {
        return actualCountNum;
    }

    public void setActualCountNum(Integer actualCountNum) {
        this.actualCountNum = actualCountNum;
    }

    public Integer getTwRecoveryNum() {
        return twRecoveryNum;
    }

    public void setTwRecoveryNum(Integer twRecoveryNum) {
        this.twRecoveryNum = twRecoveryNum;
    }

    public Integer getBackCountNum() {
        return backCountNum;
    }

    public void setBackCountNum(Integer backCountNum) {
        this.backCountNum = backCountNum;
    }

    public Integer getHaveTbNum() {
        return haveTbNum;
    }

    public void setHaveTbNum(Integer haveTbNum) {
        this.haveTbNum = haveTbNum;
    }
}
