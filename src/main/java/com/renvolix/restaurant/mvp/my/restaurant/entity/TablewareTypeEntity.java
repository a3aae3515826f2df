/*
 * Serializable record of one tableware type for a restaurant. It holds the ids, the type name, the
 * unit price, the counts provided and owned, and two flags for submission and update state. The
 * class only stores these values; nothing here reads the flags or relates the two counts.
 */
package com.renvolix.restaurant.mvp.my.restaurant.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

public class TablewareTypeEntity extends BaseEntity<TablewareTypeEntity> implements Serializable
{
  private boolean needSubmit;//是否需要提交
  private boolean update;//需要更新
  /**
   * The boxed Integer ids and counts default to null, so unboxing an unset value throws
   * NullPointerException.
   */
  private Integer resId;//餐厅ID
  private Integer rtpId;//类型ID
  private String tbTypeName;//类型名称
  /**
   * Primitive double, so the price defaults to 0.0 and cannot be null, unlike the Integer fields.
   */
  private double tbPrice;//餐具价格
  private Integer tbNum;//提供餐具数
  private Integer haveTbNum;//拥有餐具数

  public boolean isNeedSubmit() {
    return needSubmit;
  }

  public void setNeedSubmit(boolean needSubmit) {
    this.needSubmit = needSubmit;
  }

  public boolean isUpdate() {
    return update;
  }

  public void setUpdate(boolean update) {
    this.update = update;
  }

  public Integer getResId() {
    return resId;
  }

  public void setResId(Integer resId) {
    this.resId = resId;
  }

  public Integer getRtpId() {
    return rtpId;
  }

  public void setRtpId(Integer rtpId) {
    this.rtpId = rtpId;
  }

  public String getTbTypeName() {
    return tbTypeName;
  }

  public void setTbTypeName(String tbTypeName) {
    this.tbTypeName = tbTypeName;
  }

  public double getTbPrice() {
    return tbPrice;
  }

  public void setTbPrice(double tbPrice) {
    this.tbPrice = tbPrice;
  }

  public Integer getTbNum() {
    return tbNum;
  }

  public void setTbNum(Integer tbNum) {
    this.tbNum = tbNum;
  }

  public Integer getHaveTbNum() {
    return haveTbNum;
  }

  public void setHaveTbNum(Integer haveTbNum) {
    this.haveTbNum = haveTbNum;
  }
}
