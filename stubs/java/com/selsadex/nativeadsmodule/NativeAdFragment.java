// Stand-in for the native-ads module's NativeAdFragment (an ad service's view filler, not rebuilt): it holds the ad
// that a subclass shows and hands each ad to its view; with no ad loaded (NativeAdManager gets no fill here) there
// is nothing to show.
package com.selsadex.nativeadsmodule;

import android.support.v4.app.Fragment;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

public class NativeAdFragment extends Fragment {

    protected AdObjectWithAdTypeInfo adObjectWithAdTypeInfo;
    protected NativeContentAdView mNativeContentAdView;
    protected NativeAppInstallAdView mNativeAppInstallAdView;
    protected RelativeLayout mNativeCustomTemplateAdView;

    protected void populateContentAdView(NativeContentAd ad, NativeContentAdView adView) {
        adView.setNativeAd(ad);
    }

    protected void populateAppInstallAdView(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        adView.setNativeAd(ad);
    }

    protected void populateCustomAdView(NativeCustomTemplateAd ad, RelativeLayout adView) {
    }
}
