// Stand-in for Google Mobile Ads' interstitial load callback
// (com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback, not in the served 19.0.1).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {
    public void onAdLoaded(AdManagerInterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
