/*
 * Plain holder for the company the restaurant belongs to: logo, short and full name, region names,
 * street address and phone. Every field is a String with a matching getter and setter and no
 * logic, so any value, null included, is stored and returned unchanged.
 */
package com.renvolix.restaurant.mvp.my.setting.company.entity;

import com.renvolix.restaurant.base.BaseEntity;

/**
 * The 餐消公司 the restaurant belongs to, as shown on the company detail screen.
 */
public class CompanyInfoEntity extends BaseEntity<CompanyInfoEntity> {

    /**
     * The logo is held as an address in text; loading the image is left to the caller.
     */
    private String img;//公司logo
    private String simpleName;//公司简称
    private String allName;//公司全称
    /**
     * Province, city and county are kept as separate names. Joining them with the street address
     * into one display line is left to the caller.
     */
    private String provinceName;//省
    private String cityName;//市
    private String countyName;//区县
    private String address;//详细地址
    private String mobile;//联系电话

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getAllName() {
        return allName;
    }

    public void setAllName(String allName) {
        this.allName = allName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
