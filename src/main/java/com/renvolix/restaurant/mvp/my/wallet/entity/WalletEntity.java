/*
 * Plain data holder of wallet balances: xwb, money and disName, each with a bare getter and
 * setter.
 */
package com.renvolix.restaurant.mvp.my.wallet.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

public class WalletEntity extends BaseEntity<WalletEntity> implements Serializable{
    /**
     * xwb and money are primitive doubles, so both read 0.0 when never set, never null.
     */
    private double xwb;
    private double money;
    private String disName;

    public double getXwb() {
        return xwb;
    }

    public void setXwb(double xwb) {
        this.xwb = xwb;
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
}
