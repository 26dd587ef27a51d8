package com.selsadex.common.nativerender.content.inline.ads;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Told when an inline ad view is placed in the content, so its owner can target and load it.
 */
public interface AdViewListener {

    void onAdViewReady(PublisherAdView publisherAdView);
}
