/*
 * Integer codes that tell wallet detail categories apart, with -1 as the all-categories value; the
 * nested source-only annotation lists no values.
 */
package com.renvolix.restaurant.mvp.my.wallet.status;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DetailTypeStatusHelper {
    public static final int WALLET_ALL=-1;
    public static final int WALLET_TB=0;//团币
    public static final int WALLET_MALL=10;//商城消费 余额
    public static final int WALLET_MALL_CANCEL=50;//订单取消
    @IntDef()
    @Retention(RetentionPolicy.SOURCE)
    @interface DetailTypeStatus {

    }
}
