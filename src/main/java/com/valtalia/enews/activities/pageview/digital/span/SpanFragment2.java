/*
 * Shows one span of a physical issue as a row of MuPDF document views, one for each page that has
 * a PDF and whose resources are in the issue, each taking an equal share of the width. init must
 * run before the view is created, because loadSpan reads the issue and span index it stores.
 * loadSpan rebuilds the whole row, destroying earlier containers first; it runs on view creation
 * and on reloadPage. Every container gets event and accessibility listeners built with this
 * fragment, and the public methods open articles and links and report analytics.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.artifex.mupdf.viewer.DocumentContainer;
import com.valtalia.bookmark.data.BookmarkData;
import com.valtalia.enews.activities.archive.BookmarkHelper;
import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.activities.pageview.digital.PhysicalIssue;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Bookmark;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;
import com.valtalia.enews.reader.IReaderView;
import com.valtalia.enews.util.AnalyticsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * One span of a replica issue in the page pager: the PDF of each of its pages side by side, each
 * zoomed and panned by the MuPDF reader view; a tap on an article opens it, gestures are reported.
 */
public class SpanFragment2 extends BaseSpanFragment {

    public static final String TAG = "SpanFragment2";

    /**
     * Set by init and read on every load; loadSpan, prepareBookmarkData and
     * handleGoToArticleRequest dereference it without a null check.
     */
    public PhysicalIssue physicalIssue;
    public int horizontalIndex;
    public ThumbnailPageViewController thumbnailController;
    public boolean pageInteractionOngoing = false;
    /**
     * Holds the containers made by the last load, so they can be destroyed before a reload and in
     * onDestroyView; isPageReady treats an empty list as not ready.
     */
    public final ArrayList<DocumentContainer> documentContainers = new ArrayList<>();
    public FrameLayout rootView;
    public boolean fitToWidth = false;

    @Override
    public void init(PhysicalIssue physicalIssue, int horizontalIndex, ThumbnailPageViewController thumbnailController) {
        this.physicalIssue = physicalIssue;
        this.horizontalIndex = horizontalIndex;
        this.thumbnailController = thumbnailController;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        loadSpan();
        return rootView;
    }

    /** Puts the PDF of each page of the span into its own share of the width. */
    public void loadSpan() {
        // Old views and containers are cleared first, so a reload neither stacks a second row nor
        // leaves the previous containers undestroyed.
        rootView.removeAllViews();
        for (DocumentContainer container : documentContainers) {
            container.onDestroy();
        }
        documentContainers.clear();
        Issue issue = physicalIssue.getIssue();
        PageSpan span = physicalIssue.getPhysicalSpan(horizontalIndex);
        LinearLayout row = new LinearLayout(rootView.getContext());
        for (int i = 0; i < span.size(); i++) {
            Page page = span.getPage(i);
            // Skipped pages take no slot, so the rest share the width; e.g. a two-page span with
            // one page lacking resources shows the other page across the full width.
            if (page.getPagePdf() == null || !issue.hasResourcesForPage(page)) {
                continue;
            }
            PageBundle pageBundle = new PageBundle(new FrameLayout(rootView.getContext()), null, null, false);
            // A width of 0 with weight 1 gives every shown page an equal share of the row.
            row.addView(pageBundle.getLayout(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            // The page is passed explicitly, so each container gets its own page's id rather than
            // the issue's current page.
            loadPdfFileInView(pageBundle, issue.getFile(page.getPagePdf()), page.isSpread(), false, new ArrayList<>(), page);
        }
        rootView.addView(row);
    }

    /** Shows the PDF in the page's slot; taps on its article links open the article. */
    public void loadPdfFileInView(PageBundle pageBundle, File pdf, boolean isSpread, boolean isDynamicSpread, ArrayList<String> blinkAbleLinks) {
        // Without a page argument, the issue's current page supplies the id for the container.
        loadPdfFileInView(pageBundle, pdf, isSpread, isDynamicSpread, blinkAbleLinks, physicalIssue.getIssue().getCurrentPage());
    }

    private void loadPdfFileInView(PageBundle pageBundle, File pdf, boolean isSpread, boolean isDynamicSpread, ArrayList<String> blinkAbleLinks, Page page) {
        Issue issue = physicalIssue.getIssue();
        // The container is built from the issue's objects JSON URL, the page id, the screen
        // density and the PDF's path.
        DocumentContainer container = new DocumentContainer(rootView.getContext(), issue.getCciObjectsJsonUrl(), page.getId(),
                getResources().getDisplayMetrics().densityDpi, pdf.getPath(), 0, isSpread, true, false, false, 1f, new ArrayList<>());
        container.setDocumentEventListener(new SpanFragment2LoadPdfEventListener(pageBundle, this));
        container.setDocumentAccessibilityDataProvider(new SpanFragment2LoadPdfAccessibilityProvider(pageBundle, this));
        documentContainers.add(container);
        pageBundle.setDocumentContainer(container);
        // The slot is emptied before the document view is added, so loading into a bundle already
        // in use replaces its content instead of adding to it.
        pageBundle.getLayout().removeAllViews();
        pageBundle.getLayout().addView(container.getDocView());
        pageBundle.setLoaded(true);
    }

    public void reportEvent(CCIEventContextEnum context, CCIEventActionEnum action, Page page, Issue issue, float value) {
        AnalyticsHelper.Companion.reportEventWithPageInformation(issue, context, action, requireContext(), page.getName(), value, Collections.emptyMap());
    }

    public void reportArticleEvent(CCIEventContextEnum context, CCIEventActionEnum action, Issue issue, Article article, float value) {
        AnalyticsHelper.Companion.reportArticleEvent(context, action, article, issue, value, Collections.emptyMap(), requireContext(), null);
    }

    /** An article link opens the article in the reader. */
    public void handleGoToArticleRequest(Article article) {
        // The article becomes the issue's current one before the activity is asked to switch; if
        // the activity is not an IReaderView, the article stays set but the view does not change.
        Issue issue = physicalIssue.getIssue();
        issue.setCurrentArticle(article);
        if (getActivity() instanceof IReaderView) {
            ((IReaderView) getActivity()).showArticleView(false, true);
        }
    }

    public void handleExternalUrlRequest(Uri uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void reloadPage(int verticalIndex) {
        // Before onCreateView there is no root to fill, so the call does nothing; the index is
        // ignored because the whole span is rebuilt.
        if (rootView != null) {
            loadSpan();
        }
    }

    @Override
    public void shown() {
    }

    @Override
    public void hidden() {
    }

    @Override
    public void showAsFitToWidth(boolean fitToWidth) {
        this.fitToWidth = fitToWidth;
    }

    @Override
    public void toggleFitToWidth() {
        showAsFitToWidth(!fitToWidth);
    }

    @Override
    public boolean isFitToWidth() {
        return fitToWidth;
    }

    @Override
    public void notifyAnalyticsServiceForPageView() {
    }

    @Override
    public BookmarkData prepareBookmarkData() {
        Issue issue = physicalIssue.getIssue();
        // The bookmark image is taken from the whole span view, but it is keyed to the issue's
        // current page id.
        return BookmarkHelper.prepareBookmarkData(rootView, issue, issue.getCurrentPage().getId(), Bookmark.Type.PAGE);
    }

    @Override
    public Bitmap getPageSnapshot() {
        return BookmarkHelper.createViewImage(rootView);
    }

    @Override
    public boolean isPageReady() {
        // Ready once at least one page's container exists; a span whose pages all lacked a PDF or
        // resources stays not ready until a later reload succeeds.
        return !documentContainers.isEmpty();
    }

    @Override
    public void onDestroyView() {
        // Containers are destroyed before the superclass tears down the view, and the list is
        // emptied so a recreated view starts fresh.
        for (DocumentContainer container : documentContainers) {
            container.onDestroy();
        }
        documentContainers.clear();
        super.onDestroyView();
    }
}
