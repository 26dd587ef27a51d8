/*
 * Records link clicks inside a WebView as article embedded-URL click events, merging the caller's
 * metadata with the target URL, label, click category and action. Clicks arrive two ways: injected
 * page JavaScript calls handleLinkClick through the bridge, and navigations pass through
 * shouldOverrideUrlLoading. A shared set of URLs links the two paths, so a click already reported
 * by the script is not counted again when its navigation follows. Nothing is sent until
 * startTracking supplies the Alvator instance.
 */
package sg.com.selsadex.platform.android.alvator.extensions.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platform.android.alvator.core.AlvatorEvent
import sg.com.selsadex.platform.android.alvator.core.payload.ClickAction
import sg.com.selsadex.platform.android.alvator.core.payload.ClickCategory
import sg.com.selsadex.platform.android.alvator.core.payload.InternalPayloadKey

public open class AlvatorWebViewClient : WebViewClient() {

    private var alvator: Alvator? = null
    private var metadata: Map<String, Any> = emptyMap()

    /**
     * Holds URLs reported by the script whose navigation has not yet been seen; it is read and
     * written under synchronized from both the bridge callback and shouldOverrideUrlLoading.
     */
    private val trackedUrls = mutableSetOf<String>()

    private fun trackEmbeddedUrlClick(url: String, label: String?) {
        // The added map wins on duplicate keys, so category and action reuse metadata values when
        // present and otherwise default to Link and Click; a null label becomes an empty string.
        alvator?.sendEvent(
            AlvatorEvent.ArticleEmbeddedUrlClick,
            metadata + mapOf(
                InternalPayloadKey.EmbeddedArticleTargetUrl.value to url,
                InternalPayloadKey.EmbeddedArticleUrlLabel.value to (label ?: ""),
                InternalPayloadKey.ClickCategory.value to (metadata[InternalPayloadKey.ClickCategory.value] ?: ClickCategory.Link.value),
                InternalPayloadKey.ClickAction.value to (metadata[InternalPayloadKey.ClickAction.value] ?: ClickAction.Click.value)
            )
        )
    }

    internal fun handleLinkClick(url: String, label: String) {
        // add returns false for a URL that is still pending, so repeated script reports of the
        // same link are dropped until shouldOverrideUrlLoading removes it.
        if (!synchronized(trackedUrls) { trackedUrls.add(url) }) return
        alvator?.logger?.withTag(TAG_ALVATOR_WEB_VIEW_CLIENT)?.debug("Tracking link click: $url with label: $label")


        trackEmbeddedUrlClick(url, label)
    }

    /**
     * Injects JavaScript into the fully loaded page that listens for all clicks at the document level.
     * When an <a href> is clicked, it sends a message back to handleLinkClick through the bridge.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        if (view == null || view.progress < 100) return // Only inject when fully loaded

        val js = """
    (function() {                
        document.addEventListener('click', function(event) {
            let target = event.target;
            while (target && target.tagName !== 'A') {
                target = target.parentElement;
            }
            if (target) {                        
                let href = target.href;
                let label = target.innerText || target.textContent;                        
                AlvatorBridge.handleLinkClick(href, label);
            }
        }, true);
    })();
""".trimIndent()

        view.evaluateJavascript(js) { }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val request = request ?: return false
        // Redirects are not treated as clicks, so they are neither tracked nor allowed to clear a
        // pending entry.
        if (request.isRedirect) return false

        val uri = request.url ?: return false
        val urlStr = uri.toString()
        // remove returns true only if the script already reported this URL; for example, an anchor
        // click is sent once by the bridge, then its navigation here removes the entry and sends
        // nothing.
        val isTrackedAlready = synchronized(trackedUrls) { trackedUrls.remove(urlStr) }

        if (!isTrackedAlready) {
            alvator?.logger?.withTag(TAG_ALVATOR_WEB_VIEW_CLIENT)?.debug("Tracking URL loading: $urlStr")

            trackEmbeddedUrlClick(urlStr, null)
        }
        // Returning false in every case lets the WebView load the URL itself.
        return false
    }

    /**
     * Until this runs, alvator is null and no events are sent.
     */
    internal fun startTracking(alvator: Alvator, metadata: Map<String, Any> = emptyMap()) {
        this.alvator = alvator
        this.metadata = metadata
    }

    public companion object {
        private const val TAG_ALVATOR_WEB_VIEW_CLIENT = "AlvatorWebViewClient"
    }
}
