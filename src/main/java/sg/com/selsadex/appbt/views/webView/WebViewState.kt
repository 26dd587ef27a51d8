/*
 * States pushed to a view; only Prepare carries data: a URL and a value used to look up a
 * navigation item.
 */
package sg.com.selsadex.appbt.views.webView

sealed class WebViewState {
    class Idle : WebViewState()
    class Loading : WebViewState()
    class Loaded : WebViewState()
    class Error : WebViewState()
    class Pause : WebViewState()
    class Resume : WebViewState()
    class Stopped : WebViewState()
    class Prepare(val url: String?, val remoteConfigValue: String?) : WebViewState()
}
