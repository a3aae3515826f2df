/*
 * Defines the integer status codes of a delivery order and turns a code into a display label read
 * from string resources. OrderDetailActivity switches on the same constants to style its header
 * and to decide whether the confirmation section shows, so a new status needs its own case in
 * getStatusName and in those switches to get distinct text and look.
 */
package com.renvolix.restaurant.mvp.delivery.status;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.renvolix.restaurant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DeliveryOrderStatusHelper {

    public static final int DEL_ORDER_LIST_1 = -1;  //全部

    public static final int DEL_ORDER_LIST_2 = 10;

    public static final int DEL_ORDER_LIST_3 = 15;

    public static final int DEL_ORDER_LIST_4 = 20;

    public static final int DEL_ORDER_TO_BE_SETTLE = 30;  //待结算

    public static final int DEL_ORDER_SETTLE = 40;  //结算中

    public static final int DEL_ORDER_SETTLE_REJECT = 50;  //结算驳回

    public static final int DEL_ORDER_COMPLETE = 60;  //结算已完成

    /**
     * Lint-only check that callers pass one of these eight constants; with SOURCE retention the
     * annotation is dropped from the class file, so nothing is checked at run time and any other
     * int still compiles and ends with the unknown label.
     */
    @IntDef({DEL_ORDER_LIST_1, DEL_ORDER_LIST_2, DEL_ORDER_LIST_3, DEL_ORDER_LIST_4, DEL_ORDER_TO_BE_SETTLE,
            DEL_ORDER_SETTLE, DEL_ORDER_SETTLE_REJECT, DEL_ORDER_COMPLETE})
    @Retention(RetentionPolicy.SOURCE)
    @interface DelOrderStatus {
    }


    /**
     * 获取状态文字说明
     *
     * @param context
     */
    public static String getStatusName(@NonNull Context context, @DelOrderStatus int state) {
        // Default for every state without its own case, including DEL_ORDER_LIST_1 (all).
        String name = context.getString(R.string.unknown);

        switch (state) {
            case DEL_ORDER_LIST_2:
                name = context.getString(R.string.delivery_order_status_to_be_confirm);
                break;

            case DEL_ORDER_LIST_3:
                name = context.getString(R.string.delivery_order_status_rejected);
                break;

            case DEL_ORDER_LIST_4:
                name = context.getString(R.string.delivery_order_status_confirmed);
                break;

            case DEL_ORDER_SETTLE:
                name = context.getString(R.string.delivery_order_status_settle);
                break;

            // These two codes share one label: both 30 and 50 return the to-be-settled text, so a
            // rejected settlement reads the same as one still waiting.
            case DEL_ORDER_TO_BE_SETTLE:
            case DEL_ORDER_SETTLE_REJECT:
                name = context.getString(R.string.delivery_order_status_to_be_settle);
                break;

            case DEL_ORDER_COMPLETE:
                name = context.getString(R.string.delivery_order_status_complete);
                break;

            default:
                break;
        }

        return name;
    }


}
