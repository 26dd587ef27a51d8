package com.selsadex.common.petai.ads;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.selsadex.common.petai.PetaiAdLoader;

import java.util.Map;

/** Sends an ad view's targeting (its key-values) with its request, through the Petai ad loader. */
public class AdTargeting {

    public static void setTargeting(PublisherAdView adView, Map<String, String> targeting) {
        PetaiAdLoader.instance.loadAd(adView, targeting);
    }
}
