// Stand-in for Google Mobile Ads' listener (com.google.android.gms.ads.AdListener) as the served play-services-ads-lite
// 19.0.1 has it, plus onAdFailedToLoad(LoadAdError) of the newer API that the current code overrides (that API is not
// served). Its default hands the error's code on to onAdFailedToLoad(int), so listeners of either form hear a failure.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
