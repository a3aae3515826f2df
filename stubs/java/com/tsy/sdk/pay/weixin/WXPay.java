// Stand-in for the tsy pay SDK's WeChat Pay (a payment needs the WeChat app and WeChat's servers,
// which this build has no part of): init(Context, appId) makes the one instance that getInstance()
// returns; doPay(json, callback) checks the pay parameters the app built (appid, partnerid, prepayid,
// package, noncestr, timestamp, sign, none empty) and answers, posted to the main thread, through the
// callback: onError(ERROR_PAY_PARAM) for missing parameters, otherwise onError(ERROR_NO_OR_LOW_WX)
// (no WeChat here), so an order is never paid by it. Only a test may make the next payment answer
// paid (onSuccess), by calling answerPaidOnce(); nothing in the app calls it.
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPay {

    /** Error codes as the app reads them: 1 no or old WeChat, 2 bad pay parameters (3 failed). */
    private static final int ERROR_NO_OR_LOW_WX = 1;
    private static final int ERROR_PAY_PARAM = 2;

    private static final String[] PAY_KEYS = {"appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"};

    private static WXPay sInstance;
    private static boolean sAnswerPaidOnce;

    private final String mAppId;

    private WXPay(Context context, String appId) {
        mAppId = appId;
    }

    public static void init(Context context, String appId) {
        sInstance = new WXPay(context, appId);
    }

    public static WXPay getInstance() {
        return sInstance;
    }

    /** Test hook: the next doPay with good parameters answers onSuccess. Not called by the app. */
    public static synchronized void answerPaidOnce() {
        sAnswerPaidOnce = true;
    }

    private static synchronized boolean takePaidAnswer() {
        boolean paid = sAnswerPaidOnce;
        sAnswerPaidOnce = false;
        return paid;
    }

    public void doPay(String payParam, final WXPayResultCallBack callback) {
        final boolean paramsOk = checkParams(payParam);
        final boolean paid = paramsOk && takePaidAnswer();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (!paramsOk) {
                    callback.onError(ERROR_PAY_PARAM);
                } else if (paid) {
                    callback.onSuccess();
                } else {
                    callback.onError(ERROR_NO_OR_LOW_WX);
                }
            }
        });
    }

    private boolean checkParams(String payParam) {
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(payParam)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(payParam);
            for (String key : PAY_KEYS) {
                if (TextUtils.isEmpty(json.optString(key))) {
                    return false;
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        /**
         * Never called here, while the SDK calls it when the user backs out of paying in WeChat.
         */
        void onCancel();
    }
}
