/*
 * Serializable bean carrying one order's payment figures, read and written through plain getters
 * and setters with no checks or derived values.
 */
package com.renvolix.restaurant.mvp.mall.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

public class MallOrderPayEntity extends BaseEntity<MallOrderPayEntity> implements Serializable {

    /**
     * Stays null until set, since nothing here gives it a default.
     */
    private String orderNum;
    /**
     * Amounts are binary doubles, so values such as 0.1 are not exact and sums or equality tests
     * can show tiny rounding gaps.
     */
    private double totalPrice;
    private double wangbiDeduction;
    private double advanceChargeDeduction;
    /**
     * Stored as given; nothing here computes it from totalPrice and the two deductions, so the
     * four amounts are only consistent if the setter callers keep them so.
     */
    private double actualPayment;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getWangbiDeduction() {
        return wangbiDeduction;
    }

    public void setWangbiDeduction(double wangbiDeduction) {
        this.wangbiDeduction = wangbiDeduction;
    }

    public double getAdvanceChargeDeduction() {
        return advanceChargeDeduction;
    }

    public void setAdvanceChargeDeduction(double advanceChargeDeduction) {
        this.advanceChargeDeduction = advanceChargeDeduction;
    }

    public double getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(double actualPayment) {
        this.actualPayment = actualPayment;
    }
}
