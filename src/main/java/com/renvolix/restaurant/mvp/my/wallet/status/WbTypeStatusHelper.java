/*
 * Integer codes for WB wallet record categories, spaced by tens from 0 to 50, with -1 as the
 * all-categories value.
 */
package com.renvolix.restaurant.mvp.my.wallet.status;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WbTypeStatusHelper {
    public static final int WALLET_WB_ALL=-1;
    public static final int WALLET_WB_TB=0;//团币
    public static final int WALLET_WB_MALL=10;//商城消费
    public static final int WALLET_WB_QRCODE=20;//扫码改价
    public static final int WALLET_WB_SEL_CANCEL=30;//扫码取消
    public static final int WALLET_WB_MALL_WB_CANCEL=40;//团币消费取消
    public static final int WALLET_WB_MALL_CANCEL=50;//订单取消
    /**
     * The annotation's allowed set is -1, 0, 10, 20 and 30; codes 40 and 50 are not in it.
     */
    @IntDef({WALLET_WB_ALL,WALLET_WB_TB,WALLET_WB_MALL
            ,WALLET_WB_QRCODE,WALLET_WB_SEL_CANCEL})
    @Retention(RetentionPolicy.SOURCE)
    @interface DetailTypeStatus {

    }
}
