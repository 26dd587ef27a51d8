/*
 * Turns on JavaScript and DOM storage and registers the bridge under the name the injected script
 * calls. It then starts tracking and installs the client, so clicks are recorded from the next
 * page load.
 */
package sg.com.selsadex.platform.android.alvator.extensions.web

import android.webkit.WebView
import sg.com.selsadex.platform.android.alvator.Alvator

public fun WebView.trackWithAlvator(
    alvatorWebViewClient: AlvatorWebViewClient,
    alvator: Alvator,
    metadata: Map<String, Any> = emptyMap()
) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true

    val bridge = AlvatorWebInterface(alvatorWebViewClient)
    addJavascriptInterface(bridge, AlvatorWebInterface.ALVATOR_BRIDGE)

    alvatorWebViewClient.startTracking(alvator, metadata)
    webViewClient = alvatorWebViewClient
}
