/*
 * Models the payment statistics that WbQrCodeModel.getPayList returns inside a BaseEntity: two
 * double totals plus a list of WbStatisDetailEntity records.
 */
package com.renvolix.restaurant.mvp.home.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.util.List;

public class WbStatisEntity extends BaseEntity<WbStatisEntity> {

    /**
     * dayXwb : 5
     * zongji : 25
     * list : [{"time":"08月16日","xwb":3.65,"amount":3},{"time":"08月17日","xwb":5.34,"amount":5},{"time":"08月18日","xwb":4.12,"amount":4},{"time":"08月19日","xwb":5.23,"amount":5},{"time":"08月20日","xwb":6.66,"amount":8}]
     */

    private double dayXwb;
    private double zongji;
    /**
     * Null until set, so callers should check it before iterating; the getter returns this same
     * list instance, not a copy.
     */
    private List<WbStatisDetailEntity> list;

    public double getDayXwb() {
        return dayXwb;
    }

    public void setDayXwb(double dayXwb) {
        this.dayXwb = dayXwb;
    }

    public double getZongji() {
        return zongji;
    }

    public void setZongji(double zongji) {
        this.zongji = zongji;
    }

    public List<WbStatisDetailEntity> getList() {
        return list;
    }

    public void setList(List<WbStatisDetailEntity> list) {
        this.list = list;
    }
}
