/*
 * Turns a payment order status code into a display label and a text colour resource. The
 * source-retained IntDef lets lint flag values other than 0, 10 and 20 at call sites. At run time
 * any other code falls back to the unknown label and the default black.
 */
package com.renvolix.restaurant.mvp.home.status;

import android.content.Context;
import android.support.annotation.IntDef;

import com.renvolix.restaurant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PayStatusHelper {

    @IntDef({PAY_GOING, PAY_CANCEL, PAY_SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    @interface PayOrderStatus {}

    public final static int PAY_GOING = 0;        //支付中
    public final static int PAY_CANCEL = 10;      //已取消
    public final static int PAY_SUCCESS = 20;     //支付成功

    /**
     * 获取状态名称
     */
    public static String getStatusName(Context context, @PayOrderStatus int status, String successText) {
         // Starting from the unknown label means a code such as 5 returns it unchanged.
         String statusStr = context.getString(R.string.unknown);//未知
        switch (status) {
            case PAY_GOING:
                statusStr = context.getString(R.string.wb_status_pay_going);//支付中
                break;
            case PAY_CANCEL:
                statusStr = context.getString(R.string.wb_status_pay_cancel);//已取消
                break;
            // The caller's successText is returned as given, so a null here yields null.
            case PAY_SUCCESS:
                // 支付成功时直接显示传入的名称
                statusStr = successText;
                break;
        }
        return statusStr;
    }


    public static int getTextColor(@PayOrderStatus int status) {
        // Status 20 has no case and keeps this default, as does any unknown code; status 10 gives
        // text_cs.
        int res = R.color.text_black0;
        switch (status) {
            case PAY_GOING:
                res = R.color.text_yellow;
                break;
            case PAY_CANCEL:
                res = R.color.text_cs;
                break;
        }
        return res;
    }
    
}
