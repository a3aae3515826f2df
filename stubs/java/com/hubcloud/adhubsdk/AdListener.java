// Stand-in for the AdHub ad SDK's AdListener: what a SplashAd reports. With the stand-in SplashAd the
// only report is onAdFailedToLoad (no ad came); the others are here because the app implements them.
package com.hubcloud.adhubsdk;

public interface AdListener {

    void onAdLoaded();

    void onAdShown();

    void onAdFailedToLoad(int reason);

    void onAdClosed();

    void onAdClicked();
}
