// Stand-in for the legacy AdMob SDK's interstitial (com.google.ads.InterstitialAd), an ad service that is not rebuilt:
// every load reports NO_FILL to the listener on the main thread, so there is never an ad to show.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private AdListener listener;

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    @Override
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
            }
        });
    }

    @Override
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Nothing loads, so there is nothing to show. */
    public void show() {
    }
}
