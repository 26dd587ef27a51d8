package com.selsadex.common.petai;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.Map;

/**
 * Stand-in for the Petai ad loader: the ad service is not here, so every banner load tells the
 * view's listener NO_FILL on the main thread (the list then collapses the ad row).
 */
public class PetaiAdLoader {

    public static final PetaiAdLoader instance = new PetaiAdLoader();

    public void loadAd(PublisherAdView adView, Map<String, String> targeting) {
        AdListener listener = adView.getAdListener();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
        }
    }
}
