/*
 * Holds one row of the settlement order list as plain fields with getters and setters: number,
 * time, state and pay-state codes, delivery person, tableware count, the money amounts, the
 * checker and confirmType. It has no logic; Integer and String fields stay null until set and the
 * double amounts start at 0.0. Unlike OrderDetailEntity it has confirmType, but no fail cause,
 * checker phone, cost type, types or outs.
 */
package com.renvolix.restaurant.mvp.settlement.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

/**
 * One row of the settlement order list; also sent whole as JSON when a payment is cancelled.
 */
public class OrderEntity extends BaseEntity<OrderEntity> implements Serializable {

    /**
     * Boxed, so null when absent rather than 0.
     */
    private Integer id;
    /**
     * 结算单号
     */
    private String orderSn;
    private String createTime;
    /**
     * 结算单状态，见 SelOrderStatusHelper
     */
    private Integer state;
    /**
     * 支付状态：0待支付 10支付中 20成功 30取消/失败
     */
    private Integer payState;
    /**
     * 配送员
     */
    private String delName;
    private String delPhone;
    private String delHeadImg;
    /**
     * 餐具数
     */
    private Integer twNum;
    /**
     * 抵扣碗币
     */
    private double xwb;
    /**
     * 应付金额
     */
    private double ysAllPrice;
    /**
     * 实付金额
     */
    private double ssAllPrice;
    /**
     * 优惠金额
     */
    private double discountPrice;
    /**
     * 支付金额
     */
    private double payMoney;
    /**
     * 部分收款后的待付金额
     */
    private double waitPayPrice;
    /**
     * 核对人
     */
    private String checkUserName;
    /**
     * Head image and position of the checker; this entity has no checker phone field.
     */
    private String checkUserHeadImg;
    private String checkUserPosition;
    /**
     * 核对方式，1 显示电话
     */
    private Integer confirmType;

    /**
     * Every field starts at its default value.
     */
    public OrderEntity() {
    }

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

    /**
     * Boxed state code; unboxing a null into an int throws NullPointerException.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * Boxed like getState; it returns null or one of the codes listed on the field.
     */
    public Integer getPayState() {
        return payState;
    }

    public void setPayState(Integer payState) {
        this.payState = payState;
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

    public Integer getTwNum() {
        return twNum;
    }

    public void setTwNum(Integer twNum) {
        this.twNum = twNum;
    }

    public double getXwb() {
        return xwb;
    }

    public void setXwb(double xwb) {
        this.xwb = xwb;
    }

    public double getYsAllPrice() {
        return ysAllPrice;
    }

    public void setYsAllPrice(double ysAllPrice) {
        this.ysAllPrice = ysAllPrice;
    }

    public double getSsAllPrice() {
        return ssAllPrice;
    }

    public void setSsAllPrice(double ssAllPrice) {
        this.ssAllPrice = ssAllPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * Reads 0.0 both when absent and when nothing is left to pay; the field alone cannot tell
     * these apart.
     */
    public double getWaitPayPrice() {
        return waitPayPrice;
    }

    public void setWaitPayPrice(double waitPayPrice) {
        this.waitPayPrice = waitPayPrice;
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

    public String getCheckUserPosition() {
        return checkUserPosition;
    }

    public void setCheckUserPosition(String checkUserPosition) {
        this.checkUserPosition = checkUserPosition;
    }

    /**
     * Boxed; check for null or use equals before testing for 1, since unboxing null throws.
     */
    public Integer getConfirmType() {
        return confirmType;
    }

    public void setConfirmType(Integer confirmType) {
        this.confirmType = confirmType;
    }
}
