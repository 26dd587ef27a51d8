/*
 * Receives gesture and link events from the MuPDF document view in one SpanPageHolder and routes
 * them to the owning PageViewPagerAdapter. Motion and ready-to-move callbacks toggle the adapter's
 * pageOperationMode entry, keyed by the holder's pageNumber. Double-tap and pinch callbacks report
 * zoom analytics. They report an article event when the touched link resolves to a known article
 * and a page event otherwise. A link click either zooms into an article that has a table, opens
 * the article, or passes an external URL to the adapter.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.net.Uri;

import com.artifex.mupdf.viewer.DocumentContainer;
import com.artifex.mupdf.viewer.HitLinkInfo;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.protocol.internal.InternalURLHandler;
import com.valtalia.enews.reader.IReaderView;
import com.valtalia.enews.settings.CCISettingsManager;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class PageViewDocumentListener implements DocumentContainer.DocumentEventListener {

    /**
     * The holder whose document raised the events; its pageNumber keys adapter state and its
     * documentContainer serves link zooms.
     */
    public final SpanPageHolder spanPage;
    public final PageViewPagerAdapter pagerAdapter;

    public PageViewDocumentListener(PageViewPagerAdapter pageViewPagerAdapter, SpanPageHolder spanPageHolder) {
        pagerAdapter = pageViewPagerAdapter;
        spanPage = spanPageHolder;
    }

    @Override
    public final void onDocMotion() {
        LogInstrumentation.d("ARA ", " Got it here!");
        // Set to true on any document motion and back to false by the two ready-to-move callbacks
        // below.
        pagerAdapter.pageOperationMode.put(spanPage.pageNumber, true);
    }

    @Override
    public final void onDoubleTapOnPage(int page, String link, boolean zoomOut, float scale) {
        LogInstrumentation.d(PageViewPagerAdapter.class.getName(), "onDoubleTapOnPage : " + page + " With link : " + link + " isZoomOut : " + zoomOut + " scale : " + scale);
        // Double-tap zooms are reported only when articles are enabled in the embed-kit settings.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled()) {
            // An article touch URL whose id is not in the article JSON model reports nothing; any
            // other link, including null or empty, falls through to the page-level event.
            if ((link != null) && (!link.isEmpty()) && (InternalURLHandler.isCciArticleTouchUrl(link))) {
                String articleId = InternalURLHandler.articleIdInCallback(link);
                Article article = pagerAdapter.physicalIssue.getIssue().getCCIArticleJsonModel().getCCIArticleModelById(articleId);
                if (article != null) {
                    // zoomOut picks the double-tap-out action, otherwise double-tap-in; the scale
                    // is passed on unchanged.
                    pagerAdapter.reportArticleAnalytics(CCIEventContextEnum.CCIEventContextEmbedKitPageView, zoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapIn, pagerAdapter.physicalIssue.getIssue(), article, scale);
                }
            }
            else {
                pagerAdapter.reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, zoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapIn, pagerAdapter.physicalIssue.getIssue().getCurrentPage(), pagerAdapter.physicalIssue.getIssue(), scale);
            }
        }
    }

    @Override
    public final void onLinkClicked(HitLinkInfo linkInfo) {
        LogInstrumentation.d(PageViewPagerAdapter.class.getName(), "Got link clicked reported from pdf : " + linkInfo);

        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled()) {
            String uri = linkInfo.link.getURI();
            if (uri != null) {
                uri = uri.replace("file://", "");
            }
            // Skips clicks once the holder is no longer in the adapter's holders list or its
            // document container is gone.
            if ((uri != null) && (pagerAdapter.holders.contains(spanPage)) && (spanPage.documentContainer != null)) {
                if (InternalURLHandler.isCciArticleTouchUrl(uri)) {
                    String articleId = InternalURLHandler.articleIdInCallback(uri);
                    if (articleId != null) {
                        Article article = pagerAdapter.physicalIssue.getIssue().getArticle(articleId);
                        if (article == null) {
                            // An id missing from the issue is tried again through its jump origin
                            // article id; the click is dropped if neither resolves.
                            String jumpOriginArticleId = pagerAdapter.physicalIssue.getIssue().getJumpOriginArticleId(articleId);
                            if (jumpOriginArticleId != null) {
                                article = pagerAdapter.physicalIssue.getIssue().getArticle(jumpOriginArticleId);
                            }
                            if (article == null) {
                                LogInstrumentation.w(PageViewPagerAdapter.class.getName(), "onLinkClicked: article with id " + articleId + " Not found");
                                return;
                            }
                        }
                        // Articles containing a table are zoomed to their normalized bounding rect
                        // in place instead of opening the article view.
                        if (article.hasTableInArticle()) {
                            spanPage.documentContainer.getDocView().zoomToLinkRect(article.getNormalizedBoundingRect(), linkInfo);
                        }
                        else {
                            pagerAdapter.handleGoToArticleRequest(article);
                        }
                    }
                }
                else if (InternalURLHandler.isExternalUrl(Uri.parse(uri))) {
                    pagerAdapter.handleExternalUrlRequest(Uri.parse(uri));
                }
            }
        }
    }

    @Override
    public final void onReadyToMoveToNextPage() {
        LogInstrumentation.d("ARA ", " Got it here! onReadyToMoveToNextPage");
        // Clears the flag set in onDocMotion; onReadyToMoveToPreviousPage does the same.
        pagerAdapter.pageOperationMode.put(spanPage.pageNumber, false);
    }

    @Override
    public final void onReadyToMoveToPreviousPage() {
        LogInstrumentation.d("ARA ", " Got it here! onReadyToMoveToPreviousPage");
        pagerAdapter.pageOperationMode.put(spanPage.pageNumber, false);
    }

    @Override
    public final void onScaleOnPage(int page, String link, boolean zoomOut, float scale) {
        LogInstrumentation.d(PageViewPagerAdapter.class.getName(), "onScaleOnPage : " + page + " With link : " + link + " isZoomOut : " + zoomOut + " scale : " + scale);

        // Unlike double taps, pinch zooms are reported without checking the articles setting.
        if ((link != null) && (!link.isEmpty()) && (InternalURLHandler.isCciArticleTouchUrl(link))) {
            String articleId = InternalURLHandler.articleIdInCallback(link);
            Article article = pagerAdapter.physicalIssue.getIssue().getCCIArticleJsonModel().getCCIArticleModelById(articleId);
            if (article != null) {
                pagerAdapter.reportArticleAnalytics(CCIEventContextEnum.CCIEventContextEmbedKitPageView, zoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, pagerAdapter.physicalIssue.getIssue(), article, scale);
            }
            else {
                // Here an unknown article id still produces a page-level event.
                pagerAdapter.reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, zoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, pagerAdapter.physicalIssue.getIssue().getCurrentPage(), pagerAdapter.physicalIssue.getIssue(), scale);
            }
        }
        else {
            pagerAdapter.reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, zoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, pagerAdapter.physicalIssue.getIssue().getCurrentPage(), pagerAdapter.physicalIssue.getIssue(), scale);
        }
    }

    /**
     * The object held by activityRef must implement IReaderView, or this cast throws.
     */
    @Override
    public final void onSingleTapOnDocArea() {
        ((IReaderView) pagerAdapter.activityRef.get()).tapOnNonClickableArea();
    }
}
