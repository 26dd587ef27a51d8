/*
 * Exposes the listener's banner events to page script. The WebView can call only methods marked
 * @JavascriptInterface, and each method here forwards its arguments to the listener unchanged.
 */
package com.zb.sph.app.usecase.webviewbanner;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The object a banner page calls as "Android" (e.g. Android.onBannerClicked(name, url)); each call
 * is handed to the listener on the main thread.
 */
public class WebViewBannerJsInterface {

    private final WebViewBanner.WebViewBannerListener listener;
    /**
     * WebView calls these methods on a thread of its own, not the main one. Posting each call
     * through this handler lets the listener update views.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public WebViewBannerJsInterface(WebViewBanner.WebViewBannerListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void onBannerLoaded(String url) {
        // Arguments are captured when the call arrives, and the posted calls run on the main
        // thread in the order they were posted.
        main.post(() -> listener.onBannerLoaded(url));
    }

    @JavascriptInterface
    public void onBannerHidden() {
        main.post(listener::onBannerHidden);
    }

    @JavascriptInterface
    public void onBannerClosed() {
        main.post(listener::onBannerClosed);
    }

    @JavascriptInterface
    public void onBannerRefreshed() {
        main.post(listener::onBannerRefreshed);
    }

    @JavascriptInterface
    public void onBannerError(String error) {
        main.post(() -> listener.onBannerError(error));
    }

    @JavascriptInterface
    public void onBannerClicked(String promoName, String iframeURL) {
        main.post(() -> listener.onBannerClicked(promoName, iframeURL));
    }

    @JavascriptInterface
    public void onSignUpClicked() {
        main.post(listener::onSignUpClicked);
    }

    @JavascriptInterface
    public void onRetryClicked() {
        main.post(listener::onRetryClicked);
    }
}
