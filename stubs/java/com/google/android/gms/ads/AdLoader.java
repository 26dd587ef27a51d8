// Stand-in for Google Mobile Ads' native ad loader (com.google.android.gms.ads.AdLoader) as the served
// play-services-ads-lite 19.0.1 has it, plus loadAd(AdManagerAdRequest) of the newer API that the current code calls
// (that API is not served). Native ads are not rebuilt: the builder holds the formats asked for, and every load tells
// the ad listener NO_FILL on the main thread, so no format's listener is called.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdLoader {
    private final Builder builder;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(PublisherAdRequest request) {
        noFill();
    }

    public void loadAd(AdManagerAdRequest request) {
        noFill();
    }

    public boolean isLoading() {
        return loading;
    }

    private void noFill() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private AdListener adListener;
        private NativeContentAd.OnContentAdLoadedListener contentAdListener;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdListener;
        private final Map<String, NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener> templateListeners =
                new LinkedHashMap<>();

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentAdListener = listener;
            return this;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallAdListener = listener;
            return this;
        }

        public Builder forCustomTemplateAd(String templateId,
                NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener listener,
                NativeCustomTemplateAd.OnCustomClickListener clickListener) {
            templateListeners.put(templateId, listener);
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
