/*
 * Maps a restaurant review status code to a localized display label, falling back to a generic
 * unknown string for any code other than the three defined values.
 */
package com.renvolix.restaurant.mvp.my.restaurant.status;

import android.content.Context;

import com.renvolix.restaurant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RestaurantStatusHelper {


    //0待审核/1已通过/2已驳回
    public static final int REST_TO_BE_CHECK = 0;
    public static final int REST_PASS = 1;
    public static final int REST_REJECT = 2;


    @OutOrderStatus
    @Retention(RetentionPolicy.SOURCE)
    @interface OutOrderStatus {

    }

    /**
     * Starts from the unknown label and replaces it only when a case matches. For example, status
     * 1 returns the pass label, while 5 or -1 returns the unknown string. The annotation is kept
     * only in source, so it makes no runtime check.
     */
    public static String getStatusName(Context context, @OutOrderStatus int status) {
        String text = context.getString(R.string.unknown);
        switch (status) {
            case REST_TO_BE_CHECK:
                text = context.getString(R.string.rest_status_to_be_check);
                break;
            case REST_PASS:
                text = context.getString(R.string.rest_status_pass);
                break;
            case REST_REJECT:
                text = context.getString(R.string.rest_status_reject);
                break;
        }
        return text;
    }
}
