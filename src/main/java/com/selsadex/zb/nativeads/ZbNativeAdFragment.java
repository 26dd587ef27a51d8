/*
 * Builds the view for a native ad held in the inherited adObjectWithAdTypeInfo. It picks an
 * app-defined layout by ad type (content, app install or custom template). It stores the ad view
 * found in that layout in the matching inherited field and fills it through the inherited populate
 * method. Any other type gets the generic layout and a toast. With no ad object, the method
 * returns null.
 */
package com.selsadex.zb.nativeads;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.zbcommon.R;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.selsadex.nativeadsmodule.AdObjectWithAdTypeInfo;
import com.selsadex.nativeadsmodule.NativeAdFragment;

public class ZbNativeAdFragment extends NativeAdFragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null when there is no ad object, so the fragment then has no view.
        ViewGroup adView = null;

        if (adObjectWithAdTypeInfo != null) {
            // Logs the runtime class of the ad object, which shows which type branch should apply.
            Log.d("AD", adObjectWithAdTypeInfo.adObject.getClass().toString());

            if (adObjectWithAdTypeInfo.adType == AdObjectWithAdTypeInfo.SUPPORTED_AD_TYPES.CONTENT) {
                adView = (ViewGroup) inflater.inflate(R.layout.app_defined_native_ad_layout_content_ad, container, false);

                //override the base native ad view (base class) with the derived class specific template
                mNativeContentAdView = (NativeContentAdView) adView.findViewById(R.id.nativeContentAdViewAppDefined);

                // The cast relies on adType matching the object's real class, otherwise a
                // ClassCastException is thrown.
                populateContentAdView((NativeContentAd) adObjectWithAdTypeInfo.adObject, mNativeContentAdView);
            } else if (adObjectWithAdTypeInfo.adType == AdObjectWithAdTypeInfo.SUPPORTED_AD_TYPES.APPINSTALL) {
                adView = (ViewGroup) inflater.inflate(R.layout.app_defined_native_ad_layout_appinstall_ad, container, false);

                // Replaces the inherited app-install view with the one inside this layout before
                // it is populated.
                mNativeAppInstallAdView = (NativeAppInstallAdView) adView.findViewById(R.id.nativeAppInstallAdViewAppDefined);

                populateAppInstallAdView((NativeAppInstallAd) adObjectWithAdTypeInfo.adObject, mNativeAppInstallAdView);
            } else if (adObjectWithAdTypeInfo.adType == AdObjectWithAdTypeInfo.SUPPORTED_AD_TYPES.CUSTOM) {
                adView = (ViewGroup) inflater.inflate(R.layout.app_defined_native_ad_layout_custom_ad, container, false);

                //now get the derived class specific resource ids
                mNativeCustomTemplateAdView = (RelativeLayout)adView.findViewById(R.id.nativeCustomTemplateAdAppDefined);

                // The custom template ad is drawn into a plain RelativeLayout from this layout,
                // not into a dedicated ad view class.
                populateCustomAdView((NativeCustomTemplateAd) adObjectWithAdTypeInfo.adObject, mNativeCustomTemplateAdView);
            } else {
                //we don't support anything else
                adView = (ViewGroup) inflater.inflate(R.layout.native_ad_layout, container, false);
                // The generic layout is returned as it is, without being populated with the ad.
                Toast.makeText(getActivity(), "Unknown ad type", Toast.LENGTH_LONG).show();
            }
        }

        return adView;
    }
}
