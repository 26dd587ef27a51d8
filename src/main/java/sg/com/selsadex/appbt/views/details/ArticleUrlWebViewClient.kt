package sg.com.selsadex.appbt.views.details

import sg.com.selsadex.appbt.views.webView.WebViewStateObserver

/**
 * Adds no behaviour of its own; only forwards the observer.
 */
class ArticleUrlWebViewClient constructor(
    private val rootView: WebViewStateObserver,
) : DefaultArticleUrlWebViewClient(rootView)
