package com.renvolix.restaurant.mvp.settlement.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of a settlement payment: the WeChat parameters or the Alipay order string.
 */
public class SettlementPayResultEntity extends BaseEntity<SettlementPayResultEntity> implements Serializable {

    /**
     * 微信支付参数
     */
    private PayEntity wx;
    /**
     * 支付宝订单串
     */
    private String ali;

    public SettlementPayResultEntity() {
    }

    /**
     * Read wx for a WX payment and ali for an ALI one. The reply carries one or the other.
     */
    public PayEntity getWx() {
        return wx;
    }

    public void setWx(PayEntity wx) {
        this.wx = wx;
    }

    public String getAli() {
        return ali;
    }

    public void setAli(String ali) {
        this.ali = ali;
    }
}
