/*
 * Holds one bill's detail as plain fields with getters and setters: string order numbers, times,
 * names, phones, an address and an image, double amounts, Integer counts, and the
 * RestBillDetailEntity rows in outs. It carries no logic; values are stored and returned
 * unchanged. Primitive double fields read as 0.0 when never set, while Integer, String and List
 * fields read as null.
 */
package com.renvolix.restaurant.mvp.my.bill.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.util.List;

/**
 * 接点返回结算单页订单详情
 */

public class BillDetailEntity extends BaseEntity<BillDetailEntity> {
    private String createTime;

    private String inrepoOrderSn;
    private String inrepoTime;
    private String delName;
    private String delPhone;
    private String resName;
    private String resAddress;
    private String resHeadImg;
    private String resChargePerson;
    private String resPhone;

    /**
     * Kept as a double, so a value passed to setSsAllPrice(Integer) is widened; for example 25 is
     * stored and later returned as 25.0.
     */
    private double ssAllPrice;
    private double xwb;
    private String orderSn;
    private double twPrice;
    private String twName;
    /**
     * twNum and twRecoveryNum are boxed, so their getters return null when absent; unboxing either
     * into an int, as in int n = getTwNum(), then throws NullPointerException.
     */
    private Integer twNum;
    private Integer twRecoveryNum;
    private List<RestBillDetailEntity> outs;

    public void setSsAllPrice(double ssAllPrice) {
        this.ssAllPrice = ssAllPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getTwNum() {
        return twNum;
    }

    public void setTwNum(Integer twNum) {
        this.twNum = twNum;
    }

    public Integer getTwRecoveryNum() {
        return twRecoveryNum;
    }

    public void setTwRecoveryNum(Integer twRecoveryNum) {
        this.twRecoveryNum = twRecoveryNum;
    }

    public double getSsAllPrice() {
        return ssAllPrice;
    }

    /**
     * Overload of the double setter; the argument is unboxed before widening, so passing null
     * throws NullPointerException instead of storing 0.0.
     */
    public void setSsAllPrice(Integer ssAllPrice) {
        this.ssAllPrice = ssAllPrice;
    }

    public double getXwb() {
        return xwb;
    }

    public void setXwb(double xwb) {
        this.xwb = xwb;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getInrepoOrderSn() {
        return inrepoOrderSn;
    }

    public void setInrepoOrderSn(String inrepoOrderSn) {
        this.inrepoOrderSn = inrepoOrderSn;
    }

    public String getInrepoTime() {
        return inrepoTime;
    }

    public void setInrepoTime(String inrepoTime) {
        this.inrepoTime = inrepoTime;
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

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getResAddress() {
        return resAddress;
    }

    public void setResAddress(String resAddress) {
        this.resAddress = resAddress;
    }

    public String getResHeadImg() {
        return resHeadImg;
    }

    public void setResHeadImg(String resHeadImg) {
        this.resHeadImg = resHeadImg;
    }

    public String getResChargePerson() {
        return resChargePerson;
    }

    public void setResChargePerson(String resChargePerson) {
        this.resChargePerson = resChargePerson;
    }

    public String getResPhone() {
        return resPhone;
    }

    public void setResPhone(String resPhone) {
        this.resPhone = resPhone;
    }


    public String getTwName() {
        return twName;
    }

    public void setTwName(String twName) {
        this.twName = twName;
    }

    public double getTwPrice() {
        return twPrice;
    }

    public void setTwPrice(double twPrice) {
        this.twPrice = twPrice;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are seen by
     * this entity; returns null if never set.
     */
    public List<RestBillDetailEntity> getOuts() {
        return outs;
    }

    /**
     * Stores the caller's list reference as given.
     */
    public void setOuts(List<RestBillDetailEntity> outs) {
        this.outs = outs;
    }

}
