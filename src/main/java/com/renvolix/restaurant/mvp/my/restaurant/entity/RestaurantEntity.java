/*
 * Carries a restaurant's details, both when they are loaded and when a new or edited restaurant is
 * submitted. It is Serializable, so the whole object can be put into a Bundle or Intent extra.
 * Editable fields have setters. The id, the region names and the company name have getters only,
 * so they keep the values they were loaded with.
 */
package com.renvolix.restaurant.mvp.my.restaurant.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 门店详情，也是新增/修改门店时提交的内容
 */
public class RestaurantEntity extends BaseEntity<RestaurantEntity> implements Serializable {
    private Integer id;//餐厅ID
    private String headImg;//头像地址
    /**
     * Kept beside headImg rather than inside it, so the remote avatar address and a locally picked
     * file path can both be held at once.
     */
    private String imgPath;//本地选择的头像路径
    private String simpleName;//餐厅简称
    private String sn;//餐厅编号
    private String phone;//手机号
    private String chargePerson;//负责人
    private String provinceName;//省
    private String cityName;//市
    private String countyName;//区
    private String address;//详细地址
    /**
     * Latitude and longitude are stored as text, so any parsing to numbers happens wherever they
     * are used.
     */
    private String lat;//纬度
    private String lon;//经度
    /**
     * 结算方式: 0日结，10周结，20半月结，30月结
     */
    private Integer settType;
    private String disName;//所属餐消
    /**
     * setTypes and getTypes store and return this list reference as it is, with no copy made here.
     */
    private List<TablewareTypeEntity> types;//餐具类型

    /**
     * There is no setter for id. It keeps the value it was loaded with, or stays null on an object
     * created with new.
     */
    public Integer getId() {
        return id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getChargePerson() {
        return chargePerson;
    }

    public void setChargePerson(String chargePerson) {
        this.chargePerson = chargePerson;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * Returns the boxed code, which is null when unset. Compare it with equals, or unbox it only
     * after a null check.
     */
    public Integer getSettType() {
        return settType;
    }

    public void setSettType(Integer settType) {
        this.settType = settType;
    }

    public String getDisName() {
        return disName;
    }

    public List<TablewareTypeEntity> getTypes() {
        return types;
    }

    public void setTypes(List<TablewareTypeEntity> types) {
        this.types = types;
    }
}
