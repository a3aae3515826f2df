/*
 * Holds one server reply. It has no setters, so the fields can only be filled reflectively.
 * BaseObserver reads code first and then uses either data or msg.
 */
package com.renvolix.restaurant.base;

import java.io.Serializable;

/**
 * 接口返回的统一格式 {"code":int,"msg":String,"data":T}。
 * code 200 成功，401 登录失效，403 无权限，其它为错误，msg 为提示文字。
 */
public class BaseEntity<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public BaseEntity() {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
