/*
 * Receives WebViewState changes; WebViewFragmentView extends it to drive its WebView.
 */
package sg.com.selsadex.app.views.webView

interface WebViewStateObserver {
    fun onStateChange(state: WebViewState)
}
