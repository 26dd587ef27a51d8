/*
 * Forwards gestures and link taps from the MuPDF view of one PageSpan2 to its
 * VerticalPageViewPagerAdapter. Document motion sets the page's pageOperationMode entry, keyed by
 * the page index, to true, and either ready-to-move callback sets it back to false. Zoom gestures
 * are sent through reportArticleClick when the touched link names a known article, and through
 * reportEvent for the current page otherwise. Clicked article links zoom into tables or open the
 * article, and external URLs go to the adapter.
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

public final class VerticalDocumentListener implements DocumentContainer.DocumentEventListener {

    public final VerticalPageViewPagerAdapter adapter;
    /**
     * Its index keys adapter state and its documentContainer receives table zooms; clicks for a
     * page no longer in pageHolders are ignored.
     */
    public final PageSpan2 verticalPage;

    public VerticalDocumentListener(VerticalPageViewPagerAdapter verticalPageViewPagerAdapter, PageSpan2 pageSpan) {
        adapter = verticalPageViewPagerAdapter;
        verticalPage = pageSpan;
    }

    @Override
    public final void onDocMotion() {
        LogInstrumentation.d("ARA ", " Got it here!");
        // Stays true until onReadyToMoveToNextPage or onReadyToMoveToPreviousPage resets it.
        adapter.pageOperationMode.put(verticalPage.index, true);
    }

    @Override
    public final void onDoubleTapOnPage(int page, String link, boolean zoomOut, float scale) {
        LogInstrumentation.d(VerticalPageViewPagerAdapter.class.getName(), "onDoubleTapOnPage : " + page + " With link : " + link + " isZoomOut : " + zoomOut + " scale : " + scale);

        // Double-tap reporting is gated on the articles setting; when it is off nothing is sent
        // beyond the debug line.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled()) {
            // For an article touch URL with an unknown id no event is sent; null, empty or other
            // links go to the page-level report below.
            if ((link != null) && (!link.isEmpty()) && (InternalURLHandler.isCciArticleTouchUrl(link))) {
                String articleId = InternalURLHandler.articleIdInCallback(link);
                Article article = adapter.physicalIssue.getIssue().getCCIArticleJsonModel().getCCIArticleModelById(articleId);
                if (article != null) {
                    // The action is DoubleTapOut when zoomOut is true and DoubleTapIn otherwise.
                    adapter.reportArticleClick(CCIEventContextEnum.CCIEventContextEmbedKitPageView, zoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapIn, adapter.physicalIssue.getIssue(), article, scale);
                }
            }
            else {
                adapter.reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, zoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapIn, adapter.physicalIssue.getIssue().getCurrentPage(), adapter.physicalIssue.getIssue(), scale);
            }
        }
    }

    @Override
    public final void onLinkClicked(HitLinkInfo linkInfo) {
        LogInstrumentation.d(VerticalPageViewPagerAdapter.class.getName(), "Got link clicked reported from pdf : " + linkInfo);

        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled()) {
            String uri = linkInfo.link.getURI();
            if (uri != null) {
                uri = uri.replace("file://", "");
            }
            // A click is acted on only while this page is still among the adapter's pageHolders
            // and has a document container.
            if ((uri != null) && (adapter.pageHolders.contains(verticalPage)) && (verticalPage.documentContainer != null)) {
                // Article touch URLs are handled first, external URLs second, and anything else is
                // ignored.
                if (InternalURLHandler.isCciArticleTouchUrl(uri)) {
                    String articleId = InternalURLHandler.articleIdInCallback(uri);
                    if (articleId != null) {
                        Article article = adapter.physicalIssue.getIssue().getArticle(articleId);
                        if (article == null) {
                            // Falls back to the article this id jumps from; if that also fails,
                            // the click is logged as not found and dropped.
                            String jumpOriginArticleId = adapter.physicalIssue.getIssue().getJumpOriginArticleId(articleId);
                            if (jumpOriginArticleId != null) {
                                article = adapter.physicalIssue.getIssue().getArticle(jumpOriginArticleId);
                            }
                            if (article == null) {
                                LogInstrumentation.w(VerticalPageViewPagerAdapter.class.getName(), "onLinkClicked: article with id " + articleId + " Not found");
                                return;
                            }
                        }
                        // Table articles zoom the document view onto their normalized bounding
                        // rect and keep the reader on the page; other articles open through
                        // handleGoToArticleRequest.
                        if (article.hasTableInArticle()) {
                            verticalPage.documentContainer.getDocView().zoomToLinkRect(article.getNormalizedBoundingRect(), linkInfo);
                        }
                        else {
                            adapter.handleGoToArticleRequest(article);
                        }
                    }
                }
                else if (InternalURLHandler.isExternalUrl(Uri.parse(uri))) {
                    adapter.handleExternalUrlRequest(Uri.parse(uri));
                }
            }
        }
    }


    @Override
    public final void onReadyToMoveToNextPage() {
        LogInstrumentation.d("ARA ", " Got it here! onReadyToMoveToNextPage");
        adapter.pageOperationMode.put(verticalPage.index, false);
    }

    @Override
    public final void onReadyToMoveToPreviousPage() {
        LogInstrumentation.d("ARA ", " Got it here! onReadyToMoveToPreviousPage");
        // Same reset as for the next page.
        adapter.pageOperationMode.put(verticalPage.index, false);
    }

    @Override
    public final void onScaleOnPage(int page, String link, boolean zoomOut, float scale) {
        LogInstrumentation.d(VerticalPageViewPagerAdapter.class.getName(), "onScaleOnPage : " + page + " With link : " + link + " isZoomOut : " + zoomOut + " scale : " + scale);

        // Pinch events skip the articles setting check and are always reported.
        if ((link != null) && (!link.isEmpty()) && (InternalURLHandler.isCciArticleTouchUrl(link))) {
            String articleId = InternalURLHandler.articleIdInCallback(link);
            Article article = adapter.physicalIssue.getIssue().getCCIArticleJsonModel().getCCIArticleModelById(articleId);
            if (article != null) {
                adapter.reportArticleClick(CCIEventContextEnum.CCIEventContextEmbedKitPageView, zoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, adapter.physicalIssue.getIssue(), article, scale);
            }
            else {
                // An article id not found in the JSON model falls back to the page-level pinch
                // event.
                adapter.reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, zoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, adapter.physicalIssue.getIssue().getCurrentPage(), adapter.physicalIssue.getIssue(), scale);
            }
        }
        else {
            // The pinch action is PinchOut when zoomOut is true and PinchIn otherwise.
            adapter.reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, zoomOut ? CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut : CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, adapter.physicalIssue.getIssue().getCurrentPage(), adapter.physicalIssue.getIssue(), scale);
        }
    }

    /**
     * The object in activityRef must implement IReaderView for this cast to succeed.
     */
    @Override
    public final void onSingleTapOnDocArea() {
        ((IReaderView) adapter.activityRef.get()).tapOnNonClickableArea();
    }
}
