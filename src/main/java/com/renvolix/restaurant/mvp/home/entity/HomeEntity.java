/*
 * Holds the home screen statistics that HomeModel.getHomeStatis delivers inside a BaseEntity, as a
 * plain bean of counters and money amounts with a getter and setter for each field. The five count
 * fields are Integer, so they can hold null, as the sample values below show. The five amount
 * fields are primitive double and read 0.0 whenever they are never set.
 */
package com.renvolix.restaurant.mvp.home.entity;

import com.renvolix.restaurant.base.BaseEntity;

public class HomeEntity extends BaseEntity<HomeEntity> {

    /**
     * jtts : 2
     * jtxs : null
     * jrcs : 7
     * jrhs : null
     * haveTbNum : null
     * waitSettMoney : 10
     * alreadySettMoney : 0
     * alreadySettXwb : 0
     * jsxwb : 0
     * xwb : 0
     */

    private Integer jtts;
    /**
     * Boxed like jtts, so a caller that unboxes the getter result into an int gets a
     * NullPointerException when it is null.
     */
    private Integer jtxs;
    private Integer jrcs;
    private Integer jrhs;
    private Integer haveTbNum;
    /**
     * Primitive, so null cannot be stored here; passing a null Double to the setter would throw on
     * unboxing.
     */
    private double waitSettMoney;
    private double alreadySettMoney;
    private double alreadySettXwb;
    private double jsxwb;
    private double xwb;

    public Integer getJtts() {
        return jtts;
    }

    public void setJtts(Integer jtts) {
        this.jtts = jtts;
    }

    public Integer getJtxs() {
        return jtxs;
    }

    public void setJtxs(Integer jtxs) {
        this.jtxs = jtxs;
    }

    public Integer getJrcs() {
        return jrcs;
    }

    public void setJrcs(Integer jrcs) {
        this.jrcs = jrcs;
    }

    public Integer getJrhs() {
        return jrhs;
    }

    public void setJrhs(Integer jrhs) {
        this.jrhs = jrhs;
    }

    public Integer getHaveTbNum() {
        return haveTbNum;
    }

    public void setHaveTbNum(Integer haveTbNum) {
        this.haveTbNum = haveTbNum;
    }

    public double getWaitSettMoney() {
        return waitSettMoney;
    }

    public void setWaitSettMoney(double waitSettMoney) {
        this.waitSettMoney = waitSettMoney;
    }

    public double getAlreadySettMoney() {
        return alreadySettMoney;
    }

    public void setAlreadySettMoney(double alreadySettMoney) {
        this.alreadySettMoney = alreadySettMoney;
    }

    public double getAlreadySettXwb() {
        return alreadySettXwb;
    }

    public void setAlreadySettXwb(double alreadySettXwb) {
        this.alreadySettXwb = alreadySettXwb;
    }

    public double getJsxwb() {
        return jsxwb;
    }

    public void setJsxwb(double jsxwb) {
        this.jsxwb = jsxwb;
    }

    public double getXwb() {
        return xwb;
    }

    public void setXwb(double xwb) {
        this.xwb = xwb;
    }
}
