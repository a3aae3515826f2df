/*
 * Carries one settlement row of a BillListEntity: an id, image and name strings, two double
 * amounts and a creation time, with plain accessors. Unlike the other bill entities it does not
 * extend BaseEntity.
 */
package com.renvolix.restaurant.mvp.my.bill.entity;

public class BillListSettlement{
     /**
      * id is boxed and may be null; the doubles read 0.0 when unset, so a missing amount cannot be
      * told apart from a zero one.
      */
     private Integer id;
     private String resHeadImg;
     private String resName;
     private double ssAllPrice;
     private double xwb;
     private String createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getResHeadImg() {
        return resHeadImg;
    }

    public void setResHeadImg(String resHeadImg) {
        this.resHeadImg = resHeadImg;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public double getSsAllPrice() {
        return ssAllPrice;
    }

    public void setSsAllPrice(double ssAllPrice) {
        this.ssAllPrice = ssAllPrice;
    }

    public double getXwb() {
        return xwb;
    }

    public void setXwb(double xwb) {
        this.xwb = xwb;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
