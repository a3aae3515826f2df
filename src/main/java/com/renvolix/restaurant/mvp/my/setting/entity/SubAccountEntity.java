package com.renvolix.restaurant.mvp.my.setting.entity;

import com.renvolix.restaurant.base.BaseEntity;

import java.io.Serializable;

/**
 * One sub-account (employee) of the restaurant. Serializable, because the list hands it to the
 * edit screen as the "bean" extra; the same object is sent back as the JSON body of add/update.
 */
public class SubAccountEntity extends BaseEntity<SubAccountEntity> implements Serializable {

    private Integer id;//子账号ID，新建时为空
    private String userName;//姓名
    private String userPhone;//手机号
    private String position;//职位
    private String password;//登录密码
    /**
     * Index into array_sex: 0 女, 1 男.
     */
    private Integer sex;
    private String headImg;//头像地址
    /**
     * Local path of a newly picked photo; transient, so it is neither sent nor serialized.
     */
    private transient String imgPath;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Null when no sex has been chosen. Check for null before unboxing, and keep the value at 0 or
     * 1 to index array_sex.
     */
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * transient, so after the object passes through Java serialization, for example as the "bean"
     * extra, this reads null. Keep the path apart if it must survive.
     */
    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
