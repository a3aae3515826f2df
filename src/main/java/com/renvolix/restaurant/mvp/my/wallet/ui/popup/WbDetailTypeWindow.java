/*
 * Builds the 碗币 detail type filter by passing its own seven codes, the matching string array and
 * its "all" code to the protected DetailTypeWindow constructor, which does all the building and
 * handling.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.popup;

import android.content.Context;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.my.wallet.status.WbTypeStatusHelper;

/**
 * 碗币明细的类型筛选框：全部、餐具、商城消费、扫码收碗币、扫码取消、碗币消费取消、订单取消。
 * 与账户余额明细的筛选框（DetailTypeWindow）相同，只是类型与文字不同。
 */
public class WbDetailTypeWindow extends DetailTypeWindow {
    /**
     * 与 R.array.wallet_wb_detail_types 的文字一一对应
     */
    private static final int[] TYPE_CODES = {
            WbTypeStatusHelper.WALLET_WB_ALL,
            WbTypeStatusHelper.WALLET_WB_TB,
            WbTypeStatusHelper.WALLET_WB_MALL,
            WbTypeStatusHelper.WALLET_WB_QRCODE,
            WbTypeStatusHelper.WALLET_WB_SEL_CANCEL,
            WbTypeStatusHelper.WALLET_WB_MALL_WB_CANCEL,
            WbTypeStatusHelper.WALLET_WB_MALL_CANCEL};

    public WbDetailTypeWindow(Context context, OnSureClickListener onSureClickListener) {
        // TYPE_CODES must stay in the same order as R.array.wallet_wb_detail_types and be at least
        // as long, since row i takes code i.
        super(context, onSureClickListener, TYPE_CODES, R.array.wallet_wb_detail_types, WbTypeStatusHelper.WALLET_WB_ALL);
    }
}
