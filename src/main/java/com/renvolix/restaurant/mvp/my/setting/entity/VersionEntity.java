/*
 * Read-only version info: a numeric version code, a display name, update notes and the package
 * address. It has getters only and no setters.
 */
package com.renvolix.restaurant.mvp.my.setting.entity;

/**
 * 版本信息：版本号、版本名、更新说明、安装包地址
 */
public class VersionEntity {
    private int versionInt;
    private String versionStr;
    private String content;
    private String appUrl;

    public int getVersionInt() {
        return versionInt;
    }

    public String getVersionStr() {
        return versionStr;
    }

    public String getContent() {
        return content;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
