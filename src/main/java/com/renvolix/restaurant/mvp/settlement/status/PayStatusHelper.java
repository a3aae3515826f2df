/*
 * Holds the payment method codes as string constants. PayStatus is a source-only annotation that
 * lets lint accept just these five values where a string is marked with it.
 */
package com.renvolix.restaurant.mvp.settlement.status;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//支付方式
public class PayStatusHelper {
    public static final String PAY_ALI = "ALI";
    public static final String PAY_WX = "WX";
    public static final String PAY_YUE = "YUE";
    public static final String PAY_XWB = "XWB";
    public static final String PAY_MONEY = "MONEY";

    @StringDef({
            PAY_ALI,
            PAY_WX,
            PAY_YUE,
            PAY_XWB,
            PAY_MONEY,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface PayStatus {

    }
}
