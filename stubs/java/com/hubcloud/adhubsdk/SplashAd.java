// Stand-in for the AdHub ad SDK's SplashAd (ads come from AdHub's servers, which this build has no
// part of): made with the context, the container the ad would fill, the listener and the ad slot id,
// it shows nothing and reports that no ad came, onAdFailedToLoad(NO_AD), posted to the main thread, so
// the app goes on from its splash screen. cancel() drops the report if it has not run yet.
// setCloseButtonPadding is taken and has nothing to pad.
package com.hubcloud.adhubsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {

    /** The reason given to onAdFailedToLoad: no ad for this slot. */
    private static final int NO_AD = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SplashAd(Context context, ViewGroup adContainer, final AdListener listener, String adSlotId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(NO_AD);
                }
            }
        });
    }

    public void setCloseButtonPadding(int left, int top, int right, int bottom) {
    }

    public void cancel() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
