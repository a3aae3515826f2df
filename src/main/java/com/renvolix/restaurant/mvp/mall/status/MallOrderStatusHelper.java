/*
 * Maps a mall order status code to the flag returned by payAfterVisible. Only the code 45,
 * MALL_ORDER_PAY_AFTER_GET, yields false.
 */
package com.renvolix.restaurant.mvp.mall.status;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * desc: 商城接口状态类
 */
public class MallOrderStatusHelper {

    public static final int MALL_ORDER_PAY_AFTER_GET = 45;

    /**
     * Returns false only for 45. Every other int returns true, including values outside the
     * IntDef, because the annotation is checked only at source level.
     */
    public static boolean payAfterVisible(@MallOrderStatus int orderStatus) {
        if (orderStatus == MALL_ORDER_PAY_AFTER_GET) {
            return false;
        } else {
            return true;
        }
    }

    @IntDef({MALL_ORDER_PAY_AFTER_GET})
    @Retention(RetentionPolicy.SOURCE)
    @interface MallOrderStatus {
    }
}
