/*
 * Flat row model that lets one list hold three kinds of row. Its mutable fields cover every kind,
 * and type decides which of them a row uses.
 */
package com.renvolix.restaurant.mvp.my.bill.entity;

/**
 * 账单列表显示的一行：type 0 为月份行，1 为结算单行，2 为底部
 */
public class BillListShowEntity {
    /**
     * Defaults to 0, a month row, when setType is never called.
     */
    private int type;
    /**
     * Boxed and null by default, unlike money and xwb, which default to 0.0.
     */
    private Integer id;
    private String name;
    private double money;
    private double xwb;
    private String head;
    private String time;

    public BillListShowEntity() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getXwb() {
        return xwb;
    }

    public void setXwb(double xwb) {
        this.xwb = xwb;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
