package com.valtalia.enews.activities.pageview.digital.span;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.artifex.mupdf.viewer.DocumentContainer;
import com.valtalia.bookmark.data.BookmarkData;
import com.valtalia.enews.activities.archive.BookmarkHelper;
import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.activities.pageview.digital.PhysicalIssue;
import com.valtalia.enews.model.Bookmark;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;

import java.util.ArrayList;

/**
 * One span of a replica issue in the page pager: the PDF of each of its pages side by side, each
 * zoomed and panned by the MuPDF reader view.
 */
public class SpanFragment2 extends BaseSpanFragment {

    public static final String TAG = "SpanFragment2";

    public PhysicalIssue physicalIssue;
    public int horizontalIndex;
    public ThumbnailPageViewController thumbnailController;
    public boolean pageInteractionOngoing = false;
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
        rootView.removeAllViews();
        for (DocumentContainer container : documentContainers) {
            container.onDestroy();
        }
        documentContainers.clear();
        Issue issue = physicalIssue.getIssue();
        PageSpan span = physicalIssue.getPhysicalSpan(horizontalIndex);
        android.widget.LinearLayout row = new android.widget.LinearLayout(rootView.getContext());
        for (int i = 0; i < span.size(); i++) {
            Page page = span.getPage(i);
            if (page.getPagePdf() == null || !issue.hasResourcesForPage(page)) {
                continue;
            }
            DocumentContainer container = new DocumentContainer(rootView.getContext(), issue.getCciObjectsJsonUrl(), page.getId(),
                    getResources().getDisplayMetrics().densityDpi, issue.getFile(page.getPagePdf()).getPath(), 0, false, true,
                    false, false, 1f, new ArrayList<>());
            documentContainers.add(container);
            row.addView(container.getDocView(), new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        rootView.addView(row);
    }

    @Override
    public void reloadPage(int verticalIndex) {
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
        return BookmarkHelper.prepareBookmarkData(rootView, issue, issue.getCurrentPage().getId(), Bookmark.Type.PAGE);
    }

    @Override
    public Bitmap getPageSnapshot() {
        return BookmarkHelper.createViewImage(rootView);
    }

    @Override
    public boolean isPageReady() {
        return !documentContainers.isEmpty();
    }

    @Override
    public void onDestroyView() {
        for (DocumentContainer container : documentContainers) {
            container.onDestroy();
        }
        documentContainers.clear();
        super.onDestroyView();
    }
}
