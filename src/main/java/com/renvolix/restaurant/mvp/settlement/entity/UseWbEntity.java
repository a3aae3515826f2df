/*
 * Bean returned inside a BaseEntity by UseWbModel.getWbInfo and getPayInfo. It holds xwb figures,
 * a discount ratio and name, the original, discounted and discount prices, and a paying flag.
 * Every field is set and read only through its own accessor, and no method derives one field from
 * another.
 */
package com.renvolix.restaurant.mvp.settlement.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

public class UseWbEntity extends BaseEntity<UseWbEntity> implements Serializable {

    /**
     * id
     */
    private Integer id;

    /**
     * 折扣类型名称
     */
    private String disName;

    /**
     * 比例
     */
    private double ratio;

    /**
     * 用户虚维币
     */
    private double money;

    /**
     * 是否正在支付
     */
    private boolean isPaying;

    /**
     * 付款金额
     */
    private double payMoney;

    /**
     * 现在支付 得虚维
     */
    private double payWb;

    /**
     * The accessor pair is isPaying and setPaying, so bean-style tools see a property named paying
     * even though the field is named isPaying.
     */
    public boolean isPaying() {
        return isPaying;
    }

    public void setPaying(boolean paying) {
        isPaying = paying;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getPayWb() {
        return payWb;
    }

    public void setPayWb(double payWb) {
        this.payWb = payWb;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getDisName() {
        return disName;
    }

    public void setDisName(String disName) {
        this.disName = disName;
    }

    /**
     * id is boxed and reads as null until it is set, while every double field here starts at 0.0
     * and the boolean starts at false.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    /**
     * xwb is a separate field from money, so setting one leaves the other unchanged.
     */
    private double xwb;

    //原价
    private double ysAllPrice;
    //优惠价
    private double ssAllPrice;
    //优惠金额
    private double discountPrice;


    /**
     * The three price fields are stored independently, and nothing here keeps discountPrice equal
     * to ysAllPrice minus ssAllPrice. For example, after setYsAllPrice(100) and setSsAllPrice(80),
     * getDiscountPrice still returns 0.0 until it is set to 20 explicitly.
     */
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

    public double getXwb() {
        return xwb;
    }

    public void setXwb(double xwb) {
        this.xwb = xwb;
    }
}
