/*
 * These are the states pushed to a WebViewStateObserver. Prepare carries the URL and a remote
 * config key that is used when the URL is empty.
 */
package sg.com.selsadex.app.views.webView

sealed class WebViewState {
    class Idle: WebViewState()
    class Prepare(val url: String?,val remoteConfigValue: String?): WebViewState()
    class Loading: WebViewState()
    class Pause : WebViewState()
    class Resume : WebViewState()
    class Stopped : WebViewState()
    class Loaded(val title: String = ""): WebViewState()
    class Error(val exception: Exception = Exception()): WebViewState()
}
