// Stand-in for the legacy AdMob SDK's ad (com.google.ads.Ad), an ad service that is not rebuilt: what a banner and an
// interstitial share.
package com.google.ads;

public interface Ad {
    void loadAd(AdRequest request);

    void setAdListener(AdListener listener);
}
