/*
 * Wraps the app family's default article web-view client so that its page states reach this
 * family's observer, rootView, translated one by one into local states.
 */
package sg.com.selsadex.appbt.views.details

import sg.com.selsadex.app.views.details.DefaultArticleUrlWebViewClient
import sg.com.selsadex.app.views.webView.WebViewState as AppWebViewState
import sg.com.selsadex.appbt.views.webView.WebViewState
import sg.com.selsadex.appbt.views.webView.WebViewStateObserver

class ArticleUrlWebViewClient constructor(
    private val rootView: WebViewStateObserver,
) : DefaultArticleUrlWebViewClient(object : sg.com.selsadex.app.views.webView.WebViewStateObserver {
    // The page states of the app family's client, told to this family's observer.
    override fun onStateChange(state: AppWebViewState) = rootView.onStateChange(
        when (state) {
            is AppWebViewState.Prepare -> WebViewState.Prepare(state.url, state.remoteConfigValue)
            is AppWebViewState.Loading -> WebViewState.Loading()
            is AppWebViewState.Loaded -> WebViewState.Loaded()
            is AppWebViewState.Error -> WebViewState.Error()
            else -> WebViewState.Idle()
        }
    )
})
