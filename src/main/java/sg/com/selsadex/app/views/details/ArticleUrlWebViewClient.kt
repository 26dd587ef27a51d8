/*
 * Adds nothing to DefaultArticleUrlWebViewClient and passes the observer straight through.
 */
package sg.com.selsadex.app.views.details

import sg.com.selsadex.app.views.webView.WebViewStateObserver

class ArticleUrlWebViewClient(private val rootView: WebViewStateObserver) :
    DefaultArticleUrlWebViewClient(rootView)
