/*
 * Single callback through which a view receives each WebViewState.
 */
package sg.com.selsadex.appbt.views.webView

interface WebViewStateObserver {
    fun onStateChange(state: WebViewState)
}
