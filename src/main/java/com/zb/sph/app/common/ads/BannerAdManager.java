package com.zb.sph.app.common.ads;

import android.content.Context;
import android.view.View;

/**
 * The e-paper covers' bottom banner: a plain stand-in that loads nothing (no file gives the banner's ad
 * unit), so no ad is ever available and the screen keeps the banner's place hidden.
 */
public class BannerAdManager {

    private static BannerAdManager instance;

    private final View bannerView;

    private BannerAdManager(Context context) {
        bannerView = new View(context);
    }

    public static void init(Context context) {
        if (instance == null) instance = new BannerAdManager(context.getApplicationContext());
    }

    public static BannerAdManager getInstance() {
        return instance;
    }

    public boolean isAdAvailable() {
        return false;
    }

    public View getBannerView() {
        return bannerView;
    }

    public void loadAd() {
    }

    public void resumeAd() {
    }
}
