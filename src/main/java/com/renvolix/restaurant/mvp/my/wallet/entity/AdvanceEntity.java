/*
 * A row of the wallet list: either a server record or a header row built by the list. Only
 * serverDes, inMoney and outMoney have setters, which is all a header row needs. id, type,
 * orderType, money and createTime are read-only.
 */
package com.renvolix.restaurant.mvp.my.wallet.entity;

import com.renvolix.restaurant.base.BaseEntity;

/**
 * 明细列表的一行：接口返回的收支记录，或列表自己拼出的时间段标题行。
 * type 为空的是标题行（serverDes 为时间段，inMoney/outMoney 为该段收支合计），
 * type 0 为支出、1 为收入的是记录行。
 */
public class AdvanceEntity extends BaseEntity<AdvanceEntity> {
    private int id;
    /**
     * type is a boxed Integer rather than an int, so a header row can leave it null. Test it for
     * null before unboxing.
     */
    private Integer type;
    private int orderType;
    private double money;
    private String serverDes;
    private String createTime;
    private double inMoney;
    private double outMoney;

    public AdvanceEntity() {
    }

    public int getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public int getOrderType() {
        return orderType;
    }

    public double getMoney() {
        return money;
    }

    public String getServerDes() {
        return serverDes;
    }

    public void setServerDes(String serverDes) {
        this.serverDes = serverDes;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getInMoney() {
        return inMoney;
    }

    public void setInMoney(double inMoney) {
        this.inMoney = inMoney;
    }

    public double getOutMoney() {
        return outMoney;
    }

    public void setOutMoney(double outMoney) {
        this.outMoney = outMoney;
    }
}
