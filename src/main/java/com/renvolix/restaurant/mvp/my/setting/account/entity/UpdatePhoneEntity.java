/*
 * Holds three mutable strings, newPhone, newSms and oldSms; each is null until its setter runs,
 * and its getter returns it unchanged. The class extends BaseEntity typed with itself.
 */
package com.renvolix.restaurant.mvp.my.setting.account.entity;

import com.renvolix.restaurant.base.BaseEntity;

public class UpdatePhoneEntity extends BaseEntity<UpdatePhoneEntity> {

    /**
     * newPhone : str
     * newSms : str
     * oldSms : str
     */

    private String newPhone;
    private String newSms;
    private String oldSms;

    public String getNewPhone() {
        return newPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public String getNewSms() {
        return newSms;
    }

    public void setNewSms(String newSms) {
        this.newSms = newSms;
    }

    public String getOldSms() {
        return oldSms;
    }

    public void setOldSms(String oldSms) {
        this.oldSms = oldSms;
    }
}
