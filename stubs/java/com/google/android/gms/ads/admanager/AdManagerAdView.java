// Stand-in for Google Mobile Ads' Ad Manager banner (com.google.android.gms.ads.admanager.AdManagerAdView, not in the
// served 19.0.1): an empty view that loads nothing; each loadAd tells the listener NO_FILL on the main thread.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends FrameLayout {
    private AdListener adListener;
    private AdSize[] adSizes = new AdSize[0];
    private String adUnitId;

    public AdManagerAdView(Context context) { super(context); }

    public AdManagerAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public AdSize[] getAdSizes() { return adSizes; }

    public AdSize getAdSize() { return adSizes.length > 0 ? adSizes[0] : null; }

    /**
     * Takes even an empty array; the real view throws IllegalArgumentException then.
     */
    public void setAdSizes(AdSize... adSizes) { this.adSizes = adSizes; }

    public String getAdUnitId() { return adUnitId; }

    /**
     * Can be set again; the real view throws IllegalStateException on a second set.
     */
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() { adListener = null; }
}
