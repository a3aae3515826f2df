/*
 * Holds the three agreement-type string keys and a source-retained StringDef annotation that lets
 * lint restrict annotated String parameters to exactly these values.
 */
package com.renvolix.restaurant.mvp.my.setting.status;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IssueStatusHelper {
    /**
     * 协议类型
     */
    @StringDef({AGREEMENT_COMPANY,AGREEMENT_USER,AGREEMENT_USER_PRIVATE})
    @Retention(RetentionPolicy.SOURCE)
    @interface IssueStatus{}
    public static final String AGREEMENT_COMPANY="CJH_DES";
    public static final String AGREEMENT_USER="USER_SERVER_AGREEMENT";
    public static final String AGREEMENT_USER_PRIVATE="YSXY";
}
