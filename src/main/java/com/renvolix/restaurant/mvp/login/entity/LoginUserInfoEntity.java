/*
 * Read-only login result with getters only; token, expiry and push alias stay null unless set
 * through reflection.
 */
package com.renvolix.restaurant.mvp.login.entity;

/**
 * 登录结果：令牌、令牌过期时间（yyyy-MM-dd HH:mm:ss）、推送别名
 */
public class LoginUserInfoEntity {
    private String token;
    private String expireTime;
    private String jpushAlias;

    public String getToken() {
        return token;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getJpushAlias() {
        return jpushAlias;
    }
}
