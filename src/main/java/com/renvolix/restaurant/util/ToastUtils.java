package com.renvolix.restaurant.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvolix.restaurant.config.MyApplication;

/**
 * Short toasts; an empty message shows nothing.
 */
public class ToastUtils {

    public static void toastMessage(Context context, String msg) {
        // Nothing is shown for a null context or an empty message.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Uses the application context, so the toast does not hold on to an activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * For callers without a Context: uses the application.
     */
    public static void toastMessage(String msg) {
        toastMessage(MyApplication.getInstance(), msg);
    }
}
