/*
 * Exposes a dismiss method to WebView JavaScript that runs the given callback.
 */
package sg.com.selsadex.loginmodule.dialogs.marketing

import android.webkit.JavascriptInterface

class ConsentJsInterface(private val func: () -> Unit) {

    @JavascriptInterface
    fun dismiss() = func()
}
