/*
 * Stateless static helpers used across screens. They build a Gson JSON request body and turn
 * numbers and names into display text, with fixed fallbacks for null or negative values. They also
 * run regex checks on user input and make thin Android calls for the clipboard, dialer, edit-field
 * focus, soft keyboard, notification setting and toasts. The only field is the JSON media type
 * constant.
 */
package com.renvolix.restaurant.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.renvolix.restaurant.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Small helpers shared by every screen: request bodies, number and name texts, input fields.
 */
public class Utils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Serialises the entity with Gson (null fields left out) into a JSON request body.
     */
    public static RequestBody entityToRequestBody(Object entity) {
        String json = new Gson().toJson(entity);
        return RequestBody.create(JSON, json);
    }

    /**
     * Money text with two decimals, e.g. 12.5 → "12.50"; the callers append the unit.
     */
    public static String formatDoubleToString(double value) {
        // The double goes through String.valueOf, so BigDecimal rounds its short decimal text and
        // not the exact binary value. 2.675 therefore becomes "2.68", where new BigDecimal(2.675)
        // would give "2.67". NaN or infinity make the BigDecimal constructor throw
        // NumberFormatException.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Count text; a missing or negative count shows as "--".
     */
    public static String getStringForNumber(Integer number) {
        // Unlike getNormalNumber, which shows null as "0", this shows null and any negative count
        // as "--"; 0 stays "0".
        if (number == null || number < 0) {
            return "--";
        }
        return String.valueOf(number);
    }

    /**
     * Count text where a missing count shows as "0".
     */
    public static String getNormalNumber(Integer number) {
        if (number == null) {
            return "0";
        }
        return String.valueOf(number);
    }

    /**
     * True for a negative count, and for a missing one, which getStringForNumber shows as "--".
     */
    public static boolean isLessZero(Integer number) {
        return number == null || number < 0;
    }

    /**
     * getCheckName and getRestName behave the same: null becomes "", and anything else is returned
     * unchanged.
     */
    public static String getCheckName(String name) {
        return name == null ? "" : name;
    }

    public static String getRestName(String name) {
        return name == null ? "" : name;
    }

    /**
     * Puts the text on the clipboard and says so with a toast.
     */
    public static void copyString(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without the clipboard service, nothing is copied and no toast is shown.
        if (manager == null) {
            return;
        }
        manager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        ToastUtils.toastMessage(context, context.getString(R.string.util_copy_success));
    }

    /**
     * Opens the dialer with the number filled in (ACTION_DIAL needs no call permission). A device
     * without a dialer app is logged and left as it is.
     */
    public static void dial(Context context, String phone) {
        try {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (ActivityNotFoundException e) {
            Log.w("sll", "no activity for tel url");
        }
    }

    /**
     * Makes the field editable (true) or read-only (false).
     */
    public static void changeEditViewFocusable(EditText editText, boolean focusable) {
        // setEnabled(false) also blocks input and changes the look. clearFocus takes focus away
        // from a field that had it when made read-only.
        editText.setFocusable(focusable);
        editText.setFocusableInTouchMode(focusable);
        editText.setEnabled(focusable);
        if (!focusable) {
            editText.clearFocus();
        }
    }

    /**
     * Sub-account (delivery) password: 6 to 16 characters.
     */
    public static boolean checkDeliveryPasswordLength(String password) {
        // Only the length is checked, so spaces are allowed here, unlike in checkPassword.
        return password != null && password.length() >= 6 && password.length() <= 16;
    }

    /**
     * Login password: 6 to 16 characters, no white space.
     */
    public static boolean checkPassword(String password) {
        // matches needs the whole string to fit. "abc 1234" fails on the space, and a 17-character
        // password fails on length.
        return password != null && password.matches("\\S{6,16}");
    }

    /**
     * A plain decimal number such as "12", "12.5" or "0.35".
     */
    public static boolean isDoubleOrFloat(String str) {
        // No sign and no leading or trailing dot: "-1", ".5" and "12." are all false.
        return !TextUtils.isEmpty(str) && str.matches("\\d+(\\.\\d+)?");
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhone(String phone) {
        // Only the first digit is fixed, so "10000000000" passes, while a number with a leading
        // +86 does not.
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean checkNotifySetting(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Focuses the field and opens the soft keyboard for it.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Sets both the window's soft input state and an explicit show request. Without the input
        // method service, only the window state applies.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * A plain short toast shown directly through Toast, not through ToastUtils.
     */
    public static void ToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
