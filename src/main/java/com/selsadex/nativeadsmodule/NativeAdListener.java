/*
 * Callback NativeAdManager fires whenever any requested native ad format finishes loading.
 */
package com.selsadex.nativeadsmodule;

public interface NativeAdListener {

	public void onNativeAdLoaded();
}
