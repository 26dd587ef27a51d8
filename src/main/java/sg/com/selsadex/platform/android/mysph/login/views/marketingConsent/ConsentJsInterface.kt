package sg.com.selsadex.platform.android.mysph.login.views.marketingConsent

import android.webkit.JavascriptInterface

/**
 * Allows the JS running in the marketing consent web view to communicate with the Android app.
 */
internal class ConsentJsInterface(private val func: () -> Unit) {

    @JavascriptInterface
    fun dismiss() {
        func()
    }
}
