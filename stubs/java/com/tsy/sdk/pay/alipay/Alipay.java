// Stand-in for the tsy pay SDK's Alipay (a payment needs Alipay and its servers, which this build has
// no part of): made with the activity, the order string from the server and the callback; doPay()
// answers, posted to the main thread, through the callback: onError(ERROR_PAY) for an empty order
// string, otherwise onCancel() (the payment was not made), so an order is never paid by it. Only a
// test may make the next payment answer paid (onSuccess), by calling answerPaidOnce(); nothing in
// the app calls it.
package com.tsy.sdk.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class Alipay {

    /** Error code as the app reads it: 2 failed (1 result not understood, 3 network error). */
    private static final int ERROR_PAY = 2;

    private static boolean sAnswerPaidOnce;

    private final String mParams;
    private final AlipayResultCallBack mCallback;

    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        mParams = params;
        mCallback = callback;
    }

    /** Test hook: the next doPay with an order string answers onSuccess. Not called by the app. */
    public static synchronized void answerPaidOnce() {
        sAnswerPaidOnce = true;
    }

    private static synchronized boolean takePaidAnswer() {
        boolean paid = sAnswerPaidOnce;
        sAnswerPaidOnce = false;
        return paid;
    }

    public void doPay() {
        final boolean paramsOk = !TextUtils.isEmpty(mParams);
        final boolean paid = paramsOk && takePaidAnswer();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mCallback == null) {
                    return;
                }
                if (!paramsOk) {
                    mCallback.onError(ERROR_PAY);
                } else if (paid) {
                    mCallback.onSuccess();
                } else {
                    mCallback.onCancel();
                }
            }
        });
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        /**
         * Never called here, while the SDK calls it when Alipay is still confirming a payment.
         */
        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
