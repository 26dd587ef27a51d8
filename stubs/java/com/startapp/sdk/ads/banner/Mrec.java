// Stand-in for the Start.io ad SDK's medium-rectangle banner (com.startapp.sdk.ads.banner.Mrec), an ad service: an
// empty view whose loadAd reports no ad (onFailedToReceiveAd) on the main thread.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class Mrec extends FrameLayout {
    private BannerListener bannerListener;

    public Mrec(Activity activity) { super(activity); }

    public Mrec(Context context) { super(context); }

    public void setBannerListener(BannerListener listener) { bannerListener = listener; }

    public void loadAd() {
        post(() -> {
            if (bannerListener != null) {
                bannerListener.onFailedToReceiveAd(this);
            }
        });
    }
}
