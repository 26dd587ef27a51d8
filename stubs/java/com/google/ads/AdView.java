// Stand-in for the legacy AdMob SDK's banner (com.google.ads.AdView), an ad service that is not rebuilt: an empty view
// of the ad size; every load reports NO_FILL to the listener on the main thread.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private AdListener listener;

    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        setLayoutParams(new RelativeLayout.LayoutParams(size.getWidthInPixels(activity), size.getHeightInPixels(activity)));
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
}
