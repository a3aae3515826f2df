/*
 * Carries the QR code data that WbQrCodeModel.getWbQrCode delivers inside a BaseEntity: a name,
 * two code strings and a creation time, all held as plain Strings with paired accessors.
 */
package com.renvolix.restaurant.mvp.home.entity;

import com.renvolix.restaurant.base.BaseEntity;

public class WbQrCodeEntity extends BaseEntity<WbQrCodeEntity> {
    /**
     * createTime : 2018-03-27 16:03:31
     */

    private String resName;
    private String xwbQrCode;
    private String setNumXwbQrCode;
    /**
     * Stored as text, not parsed into a date type; like the other fields it is null until set.
     */
    private String createTime;

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getXwbQrCode() {
        return xwbQrCode;
    }

    public void setXwbQrCode(String xwbQrCode) {
        this.xwbQrCode = xwbQrCode;
    }

    public String getSetNumXwbQrCode() {
        return setNumXwbQrCode;
    }

    public void setSetNumXwbQrCode(String setNumXwbQrCode) {
        this.setNumXwbQrCode = setNumXwbQrCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
