package com.renvolix.restaurant.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvolix.restaurant.config.MyApplication;

/**
 * The app's one SharedPreferences file (token, its expiry, the SMS countdown deadlines), reached
 * through the application so that no Context is needed.
 */
public class SpUtil {

    private static final String FILE_NAME = "restaurant_sp";

    private static SharedPreferences getSp() {
        // Needs MyApplication's instance to be set. Android keeps the preferences of one file name
        // in memory, so fetching them on every call is cheap.
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getSp().getLong(key, defValue);
    }

    public static void put(String key, String value) {
        // apply() updates memory at once and writes to disk later. A read right after sees the new
        // value, but a process killed before the write may lose it.
        getSp().edit().putString(key, value).apply();
    }

    public static void put(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
