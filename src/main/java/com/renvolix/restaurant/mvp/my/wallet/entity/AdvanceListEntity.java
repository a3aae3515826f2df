/*
 * Read-only time period from the wallet list response, with its totals and records. There are no
 * setters, so the fields keep the values they were filled with, and list is null if it was never
 * filled.
 */
package com.renvolix.restaurant.mvp.my.wallet.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.util.List;

/**
 * 接口返回的一个时间段：起止时间（按月分组时 endTime 为空）、收入合计、支出合计和该段的记录。
 */
public class AdvanceListEntity extends BaseEntity<AdvanceListEntity> {
    private String startTime;
    private String endTime;
    private double inMoney;
    private double outMoney;
    private List<AdvanceEntity> list;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getInMoney() {
        return inMoney;
    }

    public double getOutMoney() {
        return outMoney;
    }

    public List<AdvanceEntity> getList() {
        return list;
    }
}
