package com.selsadex.rewardsmodule.view

import android.webkit.JavascriptInterface

/**
 * Actions the campaign page can trigger through `Android`; WebView calls these on its own thread,
 * not the main thread.
 */
interface WebViewJavascriptInterface {
    /**
     * Called from JavaScript function `Android.launchSubscribeActivity()`.
     */
    @JavascriptInterface
    fun launchSubscribeActivity()

    /**
     * Called from JavaScript function `Android.launchWebViewActivity(url)`.
     */
    @JavascriptInterface
    fun launchWebViewActivity(url: String?)

    /**
     * Called from JavaScript function `Android.dismiss()`.
     */
    @JavascriptInterface
    fun dismiss()

    /**
     * Called from JavaScript function `Android.launchLoginActivity()`.
     */
    @JavascriptInterface
    fun launchLoginActivity()
}
