/*
 * Turns gestures from the MuPDF document view into reader actions and analytics for a
 * SpanFragment2 page. Pinch and double-tap zooms become page or article events on the fragment,
 * link taps open articles or external URLs, and single taps go to the hosting reader activity.
 * Motion and page-turn readiness toggle the fragment's pageInteractionOngoing flag: true while the
 * document moves, false once it is ready to change page. Each handler that reports or opens
 * content needs fragment.physicalIssue set, or the !! throws.
 */
package com.valtalia.enews.activities.pageview.digital.span

import android.net.Uri
import com.artifex.mupdf.viewer.DocumentContainer
import com.artifex.mupdf.viewer.HitLinkInfo
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.protocol.internal.InternalURLHandler
import com.valtalia.enews.reader.IReaderView
import com.valtalia.enews.settings.CCISettingsManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class SpanFragment2LoadPdfEventListener(val pageBundle: PageBundle, val fragment: SpanFragment2) : DocumentContainer.DocumentEventListener {
    override fun onScaleOnPage(pageNo: Int, linkStr: String?, isZoomOut: Boolean, scale: Float) {
        LogInstrumentation.d(SpanFragment2.TAG, "onScaleOnPage : $pageNo With link : $linkStr isZoomOut : $isZoomOut scale : $scale")
        // Only an article touch URL whose id maps to an article model produces an article event. A
        // model miss, an empty or null link, or any other link reports a plain page event against
        // the issue's current page. isZoomOut picks pinch-out over pinch-in.
        if (linkStr != null && linkStr.isNotEmpty() && InternalURLHandler.isCciArticleTouchUrl(linkStr)) {
            val articleId = InternalURLHandler.articleIdInCallback(linkStr)
            val physicalIssue = fragment.physicalIssue!!
            val articleModel = physicalIssue.issue.getCCIArticleJsonModel().getCCIArticleModelById(articleId)
            if (articleModel != null) {
                fragment.reportArticleEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, if (isZoomOut) CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut else CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, physicalIssue.issue, articleModel, scale)
                return
            }
            fragment.reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, if (isZoomOut) CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut else CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, physicalIssue.issue.currentPage, physicalIssue.issue, scale)
            return
        }
        fragment.reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, if (isZoomOut) CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut else CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, fragment.physicalIssue!!.issue.currentPage, fragment.physicalIssue!!.issue, scale)
    }

    override fun onDoubleTapOnPage(pageNo: Int, linkStr: String?, isZoomOut: Boolean, scale: Float) {
        LogInstrumentation.d(SpanFragment2.TAG, "onDoubleTapOnPage : $pageNo With link : $linkStr isZoomOut : $isZoomOut scale : $scale")
        // Nothing is reported while articles are disabled in the embed kit settings. An article
        // touch URL is reported only when its model is found and never falls back to a page event,
        // which only empty, null or non-article links get.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled) {
            if (linkStr != null && linkStr.isNotEmpty() && InternalURLHandler.isCciArticleTouchUrl(linkStr)) {
                val articleId = InternalURLHandler.articleIdInCallback(linkStr)
                val physicalIssue = fragment.physicalIssue!!
                val articleModel = physicalIssue.issue.getCCIArticleJsonModel().getCCIArticleModelById(articleId)
                if (articleModel != null) {
                    fragment.reportArticleEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, if (isZoomOut) CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapOut else CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapIn, physicalIssue.issue, articleModel, scale)
                    return
                }
            } else {
                val physicalIssue = fragment.physicalIssue!!
                fragment.reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, if (isZoomOut) CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapOut else CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapIn, physicalIssue.issue.currentPage, physicalIssue.issue, scale)
            }
        }
    }

    override fun onSingleTapOnDocArea() {
        val readerActivity = fragment.activity
        // Only host activities implementing IReaderView receive the tap; other hosts ignore it.
        if (readerActivity is IReaderView) {
            readerActivity.tapOnNonClickableArea()
        }
    }

    override fun onReadyToMoveToNextPage() {
        // Clears the flag that onDocMotion sets, marking the page free to change.
        fragment.pageInteractionOngoing = false
    }

    override fun onReadyToMoveToPreviousPage() {
        fragment.pageInteractionOngoing = false
    }

    override fun onLinkClicked(hitLinkInfo: HitLinkInfo) {
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled) {
            val urlString = hitLinkInfo.link.uri?.replace("file://", "")
            if (urlString != null && null != pageBundle.documentContainer) {
                if (InternalURLHandler.isCciArticleTouchUrl(urlString)) {
                    var articleId: String? = InternalURLHandler.articleIdInCallback(urlString)
                    if (articleId != null) {
                        val physicalIssue = fragment.physicalIssue!!
                        val issue = physicalIssue.issue
                        var article = issue.getArticle(articleId)
                        // A jump target with no article of its own falls back to its origin
                        // article, which then records the jump id in openedFromJumpArticleId; if
                        // neither article exists the tap does nothing.
                        if (article == null) {
                            val originArticleId: String? = issue.getJumpOriginArticleId(articleId)
                            if (originArticleId != null) {
                                article = issue.getArticle(originArticleId)
                            }
                            if (article == null) {
                                return
                            }
                            article.openedFromJumpArticleId = articleId
                        }
                        // Articles without tables open through the fragment; articles with tables
                        // instead zoom the page view to the article's normalized bounding
                        // rectangle.
                        if (article.hasTableInArticle().not()) {
                            fragment.handleGoToArticleRequest(article)
                            return
                        }
                        val pageView = pageBundle.documentContainer?.docView
                        pageView?.zoomToLinkRect(article.getNormalizedBoundingRect(), hitLinkInfo)
                    }
                } else if (InternalURLHandler.isExternalUrl(Uri.parse(urlString))) {
                    fragment.handleExternalUrlRequest(Uri.parse(urlString))
                }
            }
        }
    }

    override fun onDocMotion() {
        LogInstrumentation.d("ARA ", " Got it here!")
        // Set on every document movement and cleared by the two page-readiness callbacks.
        fragment.pageInteractionOngoing = true
    }
}
