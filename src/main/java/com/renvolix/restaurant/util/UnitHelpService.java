package com.renvolix.restaurant.util;

import android.content.Context;

import com.renvolix.restaurant.R;

/**
 * Puts the tableware unit into a text: every "{unit}" in it becomes the unit label (箱).
 */
public class UnitHelpService {

    private static final String UNIT_PLACEHOLDER = "{unit}";

    public static String formatUnitText(Context context, String text) {
        // null gives "", so callers can set the result straight into a view.
        if (text == null) {
            return "";
        }
        // Every occurrence is replaced: "3{unit}" becomes "3箱".
        return text.replace(UNIT_PLACEHOLDER, context.getString(R.string.box));
    }
}
