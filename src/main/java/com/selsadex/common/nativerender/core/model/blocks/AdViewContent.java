package com.selsadex.common.nativerender.core.model.blocks;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.selsadex.common.nativerender.Ad;
import com.selsadex.common.nativerender.content.inline.ads.AdViewListener;

/**
 * An inline ad view of its owner's making; its listener is told when the view is placed in the content.
 */
public final class AdViewContent extends Ad {

    private final PublisherAdView adView;
    private final AdViewListener listener;

    public AdViewContent(PublisherAdView adView, int position, AdViewListener listener) {
        super(adView, position);
        this.adView = adView;
        this.listener = listener;
    }

    public PublisherAdView getAdView() {
        return adView;
    }

    @Override
    public void onPlaced() {
        if (listener != null) {
            listener.onAdViewReady(adView);
        }
    }
}
