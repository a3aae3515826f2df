/*
 * Converts tableware unit codes for box or set into display text in two ways. getStatusName gives
 * an empty string for unrecognized codes, while getUnitText shows anything other than the set code
 * as a box.
 */
package com.renvolix.restaurant.mvp.my.restaurant.status;

import android.content.Context;

import com.renvolix.restaurant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class TbStatusHelper {
    //单位 0:箱 10:套
    public static final int TB_UNIT_BOX = 0;
    public static final int TB_UNIT_SUIT = 10;

    @OutOrderStatus
    @Retention(RetentionPolicy.SOURCE)
    @interface OutOrderStatus {

    }

    /**
     * Unlike the other status helpers, an unknown code such as 5 yields an empty string here
     * rather than the unknown label.
     */
    public static String getStatusName(Context context, @OutOrderStatus int status) {
        String text = "";
        switch (status) {
            case TB_UNIT_BOX:
                text = context.getString(R.string.tb_unit_box);
                break;
            case TB_UNIT_SUIT:
                text = context.getString(R.string.tb_unit_suit);
                break;
        }
        return text;
    }

    /**
     * 将单位值转换成显示文字，套以外的都按箱显示
     */
    public static String getUnitText(Context context, Integer unit) {
        // Objects.equals compares the boxed value with the constant by value, not by reference. So
        // null, 0 or 20 all show the box text, and only a value equal to 10 shows the set text.
        if (unit == null || !Objects.equals(unit, TB_UNIT_SUIT)) {
            return context.getString(R.string.box);
        } else {
            return context.getString(R.string.suit);
        }
    }
}
