// Stand-in for Google Mobile Ads' full-screen callback (com.google.android.gms.ads.FullScreenContentCallback, not in
// the served 19.0.1). No full-screen ad is ever shown by the stand-ins, so nothing calls it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
