/*
 * Holds one bill list entry: an Integer id, two double totals, a month string and its
 * BillListSettlement rows, with plain accessors and no logic.
 */
package com.renvolix.restaurant.mvp.my.bill.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.util.List;

/**
 * 接点返回结算单列表
 */
public class BillListEntity extends BaseEntity<BillListEntity> {
    private Integer id;
    /**
     * allMoney and allXwb are stored as given and are not derived from the settlements here; they
     * read 0.0 when absent.
     */
    private double allMoney;
    private double allXwb;
    private String month;
    private List<BillListSettlement> settlements;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public double getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(double allMoney) {
        this.allMoney = allMoney;
    }

    public double getAllXwb() {
        return allXwb;
    }

    public void setAllXwb(double allXwb) {
        this.allXwb = allXwb;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Returns the stored list reference directly, or null if none was set.
     */
    public List<BillListSettlement> getSettlements() {
        return settlements;
    }

    public void setSettlements(List<BillListSettlement> settlements) {
        this.settlements = settlements;
    }

}
