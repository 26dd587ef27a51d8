/*
 * Serves as the callback of a JavaScript evaluation, reacting by type code: it either logs on the
 * web view client's logger or makes the ad view visible.
 */
package lanvomex

import android.view.View
import android.webkit.ValueCallback
import sg.com.selsadex.platform.android.alvator.extensions.web.AlvatorWebViewClient
import sg.com.selsadex.webviewads.observers.OnAdLoadedObserver

/**
 * Kind decides the cast of target: 0 expects a AlvatorWebViewClient, anything else an
 * OnAdLoadedObserver; a mismatch throws ClassCastException.
 */
class JsInjectionCallback(val target: Any, type: Int) : ValueCallback<String> {

    val kind: Int = type

    /**
     * The returned script value is not used by either branch.
     */
    override fun onReceiveValue(value: String?) {
        when (kind) {
            0 -> {
                val client = target as AlvatorWebViewClient
                // Every link in the chain is null-safe, so a missing logger skips the message
                // silently.
                client.alvator?.logger?.withTag("AlvatorWebViewClient")?.debug("Injected JavaScript for link clicks.")
            }
            else -> {
                val observer = target as OnAdLoadedObserver
                observer.adView.setVisibility(View.VISIBLE)
            }
        }
    }
}
