/*
 * Request body for the two login modes; each constructor sets phone and one credential, leaving
 * the other credential field null.
 */
package com.renvolix.restaurant.mvp.login.entity;

/**
 * 登录请求体：验证码登录 {phone, sms}，密码登录 {phone, password}
 */
public class LoginEntity {
    private String phone;
    private String password;
    private String sms;

    /**
     * 验证码登录
     */
    public LoginEntity(String phone, String sms) {
        this.phone = phone;
        this.sms = sms;
    }

    /**
     * 密码登录；isSms 只用来区分两个构造方法
     */
    public LoginEntity(String phone, String password, boolean isSms) {
        this.phone = phone;
        this.password = password;
    }
}
