/*
 * Maps payment-type codes to localized labels read from string resources through a Context.
 * Callers pass a boxed code, and both null and unmatched codes give an empty string, so the result
 * is never null. The two lookups cover different subsets of the constants: getPayTypeName handles
 * 0 to 4, while getMallName handles -1, 1 and 2.
 */
package com.renvolix.restaurant.mvp.my.wallet.status;

import android.content.Context;
import android.support.annotation.IntDef;

import com.renvolix.restaurant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 支付方式帮助类
 */
public class PayTypeStatusHelper {

    public static final int PAY_MONEY = 0;//现金支付
    public static final int PAY_WX = 1;//微信支付
    public static final int PAY_ZFB = 2;//支付宝支付
    public static final int PAY_YE = 3;//余额支付
    public static final int PAY_WB = 4;//团币支付
    public static final int PAY_NO_MONEY = -1;


    @IntDef()
    @Retention(RetentionPolicy.SOURCE)
    @interface PayTypeStatus {

    }

    /**
     * Example: a code of 3 returns the wallet_ye string, while -1 (PAY_NO_MONEY) has no case here
     * and returns "".
     */
    public static String getPayTypeName(Context context ,Integer payTypeId) {
        if (payTypeId==null)
            return "";
        String paytypeName="";
        switch (payTypeId){
            case PAY_MONEY:
                paytypeName=context.getString(R.string.pay_type_money);
                break;
            case PAY_YE:
                paytypeName=context.getString(R.string.wallet_ye);
                break;
            case PAY_WX:
                paytypeName=context.getString(R.string.wallet_wx);
                break;
            case PAY_ZFB:
                paytypeName=context.getString(R.string.wallet_ali);
                break;
            case PAY_WB:
                paytypeName=context.getString(R.string.wallet_wb);
                break;
        }
        return paytypeName;
    }

    /**
     * Unlike getPayTypeName, this maps -1 to the pay_money_after string, while 0, 3 and 4 fall
     * through and return "".
     */
    public static String getMallName(Context context,Integer id) {
        if (id==null)
            return "";
        String mallName="";
        switch (id) {
            case PAY_NO_MONEY:
                mallName = context.getString(R.string.pay_money_after);
                break;
            case PAY_WX:
                mallName = context.getString(R.string.wallet_wx);
                break;
            case PAY_ZFB:
                mallName = context.getString(R.string.wallet_ali);
                break;
        }
        return mallName;
    }
}
