// Stand-in for Google Mobile Ads' custom native ad (com.google.android.gms.ads.nativead.NativeCustomFormatAd, not in
// the served 19.0.1). The ad stand-ins never load one.
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);

    void performClick(String assetName);
}
