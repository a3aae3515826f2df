/*
 * Read-only detail of one wallet entry, with getters only. type and orderType are primitive ints,
 * so a missing value reads as 0. That is both the expense type and the tableware settlement order
 * type.
 */
package com.renvolix.restaurant.mvp.my.wallet.entity;

import com.renvolix.restaurant.base.BaseEntity;

/**
 * 一条明细的详情。type 0 支出、1 收入；orderType 决定哪一个子对象有值：
 * 餐具结算（0、30）为 settOrder，商城（10、40、50）为 mall，扫码收碗币（20）为 xwbDetail。
 */
public class AdvanceDetailEntity extends BaseEntity<AdvanceDetailEntity> {
    private int type;
    private int orderType;
    private double money;
    private DetailTbOrderEntity settOrder;
    private DetailMallOrderEntity mall;
    private DetailWxOrderEntity xwbDetail;

    public int getType() {
        return type;
    }

    public int getOrderType() {
        return orderType;
    }

    public double getMoney() {
        return money;
    }

    /**
     * A sub-object getter returns null when that kind was never filled, so choose one by orderType
     * before use.
     */
    public DetailTbOrderEntity getSettOrder() {
        return settOrder;
    }

    public DetailMallOrderEntity getMall() {
        return mall;
    }

    public DetailWxOrderEntity getXwbDetail() {
        return xwbDetail;
    }
}
