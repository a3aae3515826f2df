/*
 * Turns a settlement-cycle code into a localized label. The codes are spaced ten apart for daily,
 * weekly, half-monthly and monthly settlement. RestDetailActivity uses this to fill the settlement
 * row of a restaurant's detail list.
 */
package com.renvolix.restaurant.mvp.my.restaurant.status;

import android.content.Context;

import com.renvolix.restaurant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SettlementStatusHelper {

    //结算方式: 0日结，10周结，20半月结，30月结
    public static final int SETTLEMENT_DAY = 0;
    public static final int SETTLEMENT_WEEK = 10;
    public static final int SETTLEMENT_HALF_MONTH = 20;
    public static final int SETTLEMENT_MONTH = 30;

    @OutOrderStatus
    @Retention(RetentionPolicy.SOURCE)
    @interface OutOrderStatus {

    }

    /**
     * Codes between the defined steps, such as 15 or 25, match no case and yield the unknown
     * string. The parameter is a primitive int, so a caller holding an Integer must pass a
     * non-null value, because unboxing null throws before this method runs.
     */
    public static String getStatusName(Context context, @OutOrderStatus int status) {
        String text = context.getString(R.string.unknown);
        switch (status) {
            case SETTLEMENT_DAY:
                text = context.getString(R.string.settlement_day);
                break;
            case SETTLEMENT_WEEK:
                text = context.getString(R.string.settlement_week);
                break;
            case SETTLEMENT_HALF_MONTH:
                text = context.getString(R.string.settlement_half_month);
                break;
            case SETTLEMENT_MONTH:
                text = context.getString(R.string.settlement_month);
                break;
        }
        return text;
    }
}
