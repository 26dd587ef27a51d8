/*
 * Acts as the WebViewClient for one article of an issue. Once the page loads, it removes the
 * page's fullscreen button, drives the ad and gallery scripts, and tells an optional container
 * that this article index has loaded. Image-open links become full-screen requests to that
 * container. A flag set on load decides whether an article view may be reported to analytics.
 */
package com.valtalia.enews.activities.narticleview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer
import com.valtalia.enews.manager.AnalyticsServiceManager
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.InternalURLHandler
import com.valtalia.enews.settings.CCISettingsManager

open class NewArticlePageWebClient(
    private val mIssue: Issue,
    private val mArticleIndex: Int,
    private val mArticleViewComponentContainer: ArticleViewComponentContainer? = null,
    isCurrentElement: Boolean = false
) : WebViewClient() {

    constructor(issue: Issue, pArticleIndex: Int) : this(issue, pArticleIndex, null)

    private var pageFinished = false

    override fun onPageFinished(view: WebView, url: String) {
        // Removes the page's own FullscreenBtn element, if it exists, after every page load.
        view.loadUrl("javascript:var div = document.getElementById('FullscreenBtn');" +
                "if (div) { div.parentNode.removeChild(div);}")
        // The embed kit settings must already be loaded, because a null value throws here.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings()!!.isEnableAds) {
            view.evaluateJavascript("javascript:displayAds()", null)
        } else {
            view.evaluateJavascript("javascript:destroyAds()", null)
        }
        // The gallery overlay script runs only for cciObjectsJsonVersion 8.0 or higher, so version
        // 7.5 skips it.
        if (mIssue.cciObjectsJsonVersion >= 8.0) {
            view.evaluateJavascript("javascript:showImageGalleryOverlayButton()", null)
        }

        pageFinished = true
        mArticleViewComponentContainer?.onFinishLoadingArticleComponent(mArticleIndex)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Image-open URLs are handled here as a full-screen request, and every other URL returns
        // false so the WebView loads it.
        if (InternalURLHandler.isCciOpenImageUrl(request?.url.toString())) {
            mArticleViewComponentContainer?.requestStartingFullScreen(mArticleIndex)
            return true
        }

        return false
    }

    fun notifyAnalyticsServiceForSelectedArticleView() {
        /**
         * We should post only if the web page has been loaded and the rendered article is the
         * current article
         */
        if (pageFinished) {
            mIssue.currentArticle?.let { article ->
                if (article.index == mArticleIndex) {
                    val articleTrackingTitle = java.lang.String.format(
                        "%s %s",
                        "ArticleView",
                        mIssue.getArticleStatisticsDescription(article)
                    )
                    AnalyticsServiceManager.trackArticleView(articleTrackingTitle)
                }
            }
        }
    }

}
