/*
 * Supplies the vertical pages of one column (one horizontal index) of a physical issue to a
 * ViewPager, building each page as a FrameLayout that holds either a configured web view for HTML
 * pages or a MuPDF document container for PDF pages. instantiateItem first checks whether the
 * page's files are already on disk and, when they are not, stacks a dimmed overlay and a thumbnail
 * preview over the page. It then calls loadPageContent, which picks the portrait, landscape or
 * combined two-page file and loads it; PDF loads are posted to the UI thread, and combined
 * landscape PDFs come either from a cached file or from a background task. Every live
 * SpanPageHolder is kept in holders, and setPrimaryItem records the page on screen in
 * currentHolder, which most query and zoom methods read and several assume is non-null. shown and
 * hidden toggle visible, which decides whether web view clients are told they became shown or
 * hidden when the primary page changes.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.artifex.mupdf.viewer.DocumentContainer;
import com.artifex.mupdf.viewer.MuPDFCore;
import com.artifex.mupdf.viewer.ReaderView;
import com.valtalia.bookmark.data.BookmarkData;
import com.valtalia.enews.activities.archive.BookmarkHelper;
import com.valtalia.enews.activities.pageview.PageWebViewClient;
import com.valtalia.enews.activities.pageview.digital.PhysicalIssue;
import com.valtalia.enews.activities.pageview.digital.workarounds.jump.JumpPolygon;
import com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox.PageComponentContainer;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.CCIPageEvent;
import com.valtalia.enews.events.EventIssueInformation;
import com.valtalia.enews.events.EventPageInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.external.ExternalLibServiceHandler;
import com.valtalia.enews.interstitial.InterstitialService;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Bookmark;
import com.valtalia.enews.model.ClickableAd;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;
import com.valtalia.enews.reader.IReaderView;
import com.valtalia.enews.settings.CCIEmbedKitIssueSettings;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.AnalyticsHelper;
import com.valtalia.enews.util.CCIImageUtil;
import com.valtalia.enews.util.DisplayUtil;
import com.valtalia.enews.util.FileBatchIO;
import com.valtalia.enews.util.SystemInformationUtil;
import com.valtalia.lib.enews.R;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

/**
 * Pager adapter for the vertical pages of one horizontal span of a physical issue.
 * Provides web views for html pages and document containers for pdf pages.
 */
@Instrumented
public class PageViewPagerAdapter extends PagerAdapter implements PageComponentContainer {
    /**
     * Set by shown() and cleared by hidden(); while false, setPrimaryItem still records the new
     * current holder but does not tell web view clients that pages were shown or hidden.
     */
    public boolean visible;
    /**
     * Source of every page lookup; pages are addressed by this adapter's horizontalIndex together
     * with a vertical position.
     */
    public final PhysicalIssue physicalIssue;
    /**
     * Column of the physical issue this adapter serves; changing it through setHorizontalIndex
     * affects only later lookups, and views already instantiated keep the content they were built
     * with.
     */
    public int horizontalIndex;
    /**
     * Jump polygons keyed by vertical page number; getCurrentJumpPolygons returns null for a page
     * that has no entry.
     */
    protected SparseArray<JumpPolygon[]> pageJumpPolygons = new SparseArray<>();
    /**
     * Raw weak reference to the host activity; most methods cast and dereference get() without a
     * null check, so they expect the activity to still be alive.
     */
    public final WeakReference activityRef;
    /**
     * Every holder returned by instantiateItem and not yet passed to destroyItem; bulk operations
     * such as pause, resume, zoom, reload and spread alignment walk this list.
     */
    public final ArrayList holders = new ArrayList();
    /**
     * Holder of the primary page, set in setPrimaryItem; it is null until the pager first sets a
     * primary item, and several methods dereference it without checking.
     */
    public SpanPageHolder currentHolder = null;
    /**
     * Whether a widget on an HTML page is being operated, keyed by vertical page number;
     * isPageInteractionOnGoing reads it for web pages and treats a missing entry as false.
     */
    protected SparseArray<Boolean> widgetOperationMode = new SparseArray();
    /**
     * Same kind of flag for PDF pages, keyed the same way and read by isPageInteractionOnGoing
     * when the current page has no web view.
     */
    protected SparseArray<Boolean> pageOperationMode = new SparseArray();
    public final CCIEmbedKitIssueSettings embedKitSettings;
    /**
     * Default display captured at construction; every page size calculation in this adapter reads
     * its current width and height through DisplayUtil.
     */
    public final Display display;
    /**
     * Provider of the interstitial ad view; instantiateItem and loadPageContent check it and its
     * view for null before using it.
     */
    public final InterstitialService interstitialService;

    /**
     * Places the single shared interstitial view centred, at its own size, in the holder's
     * container. A View can have only one parent, so it is first detached from whichever page
     * container last held it; requireNonNull makes a missing view fail here with an exception
     * instead of later.
     */
    public final void addInterstitialView(SpanPageHolder spanPageHolder) {
        InterstitialService interstitialService = this.interstitialService;

        if (Objects.requireNonNull(interstitialService.provideInterstitialView()).getParent() != null) {
            ((ViewGroup) interstitialService.provideInterstitialView().getParent()).removeView(interstitialService.provideInterstitialView());
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,  FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        spanPageHolder.container.addView(interstitialService.provideInterstitialView(), params);
    }


    /**
     * Reads the issue's embed kit settings, the default display and the interstitial service once;
     * the activity must still be reachable through activityRef, since get() is dereferenced
     * directly.
     */
    public PageViewPagerAdapter(PhysicalIssue issue, int horizontalIndex, WeakReference<Activity> activityRef) {
        this.physicalIssue = issue;
        this.horizontalIndex = horizontalIndex;
        this.activityRef = activityRef;
        embedKitSettings = CCISettingsManager.INSTANCE.getCCIEmbedKitIssueSettings(activityRef.get(), physicalIssue.getIssue());
        this.display = activityRef.get().getWindowManager().getDefaultDisplay();
        this.interstitialService = ExternalLibServiceHandler.INSTANCE.getLibServiceOfType(InterstitialService.class);
    }

    /**
     * On-screen height of the holder's page in pixels. When the model page is at least as wide
     * relative to its height as the screen, width is the limiting side: the page's share of the
     * model width is scaled to the screen width and divided by the page's aspect ratio. Otherwise
     * the page's share of the model height is scaled to the screen height. Example: model ratio
     * 0.7 on a 1080 by 2340 screen (ratio 0.46) takes the first branch, and a page as wide as the
     * model with ratio 0.7 gets 1080 / 0.7 = 1542. The result never exceeds the screen height.
     */
    public final int getHolderPageHeight(SpanPageHolder holder) {
        Page page = getHolderPage(holder);
        PhysicalIssue issue = this.physicalIssue;
        double height;
        if (issue.getIssue().getModelPageAspectRatio() >= (double)DisplayUtil.getWidth(this.display) / DisplayUtil.getHeight(this.display)) {
            double screenWidth = (double)DisplayUtil.getWidth(this.display);
            height = (double)page.getWidth() / issue.getIssue().getModelPageWidth() * screenWidth / page.getAspectRatio();
        } else {
            height = (double)DisplayUtil.getHeight(this.display);
            height = (double)page.getHeight() / issue.getIssue().getModelPageHeight() * height;
        }

        return Math.min((int)height, DisplayUtil.getHeight(this.display));
    }

    /**
     * Counterpart of getHolderPageHeight using the same branch test. In the width-limited branch a
     * spread twice as wide as the model page on a 1080 px screen gives 2 × 1080 = 2160, so spreads
     * can be wider than the screen; in the height-limited branch the width follows from the scaled
     * height times the page's aspect ratio. Unlike the height, the width is not capped.
     */
    public final int getHolderPageWidth(SpanPageHolder holder) {
        Page page = getHolderPage(holder);
        PhysicalIssue issue = this.physicalIssue;
        double width;
        if (issue.getIssue().getModelPageAspectRatio() >= (double)DisplayUtil.getWidth(this.display) / DisplayUtil.getHeight(this.display)) {
            width = (double)DisplayUtil.getWidth(this.display);
            width = (double)page.getWidth() / issue.getIssue().getModelPageWidth() * width;
        } else {
            double height = (double)DisplayUtil.getHeight(this.display);
            height = (double)page.getHeight() / issue.getIssue().getModelPageHeight() * height;
            width = page.getAspectRatio() * height;
        }

        return (int) width;
    }

    /**
     * Shifts the holder's web view horizontally, animating over 300 ms when requested; nothing
     * happens when the view already sits at the target offset. The holder must have a web view.
     */
    public static void translateHolderView(SpanPageHolder holder, float translationX, boolean animate) {
        if (holder.webView.getTranslationX() != translationX) {
            View webView = holder.webView;
            if (animate) {
                webView.animate().translationX(translationX).setDuration(300L);
            } else {
                webView.setTranslationX(translationX);
            }
        }

    }

    /**
     * Resolves the page this holder shows from the adapter's current horizontalIndex and the
     * holder's vertical page number.
     */
    public final Page getHolderPage(SpanPageHolder holder) {
        int horizontalIndex = this.horizontalIndex;
        int pageNumber = holder.pageNumber;
        return this.physicalIssue.getPhysicalPage(horizontalIndex, pageNumber);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        SpanPageHolder holder = (SpanPageHolder)object;
        container.removeView(holder.container);
        if (holder.webView != null) {
            holder.webView.destroy();
        }

        if (holder.documentContainer != null) {
            holder.documentContainer.onDestroy();
            holder.documentContainer = null;
        }

        this.holders.remove(holder);
    }

    @Override
    public int getCount() {
        // Number of vertical pages in this adapter's column.
        return this.physicalIssue.getPhysicalSpanHeight(this.horizontalIndex);
    }

    public BookmarkData getBookMarkData() {
        // Bookmark data is built from the current page frame and the issue's current page id; null
        // before any primary page is set.
        return this.currentHolder != null?
                BookmarkHelper.prepareBookmarkData(this.currentHolder.container, this.physicalIssue.getIssue(), this.physicalIssue.getIssue().getCurrentPage().getId(), Bookmark.Type.PAGE):
                null;
    }

    @Override
    public JumpPolygon[] getCurrentJumpPolygons() {
        // Requires currentHolder to be set; returns null when no polygons were stored for that
        // page number.
        return this.pageJumpPolygons.get(this.currentHolder.pageNumber);
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager whether a holder still belongs. A span index of -1 becomes POSITION_NONE
        // (-2), so the pager destroys and recreates the page; a holder marked with page number -2
        // reports POSITION_UNCHANGED (-1); otherwise the holder's page number is updated to its
        // new index in the span and that index is returned.
        SpanPageHolder holder = (SpanPageHolder)object;
        int indexInSpan = this.physicalIssue.getIndexInPhysicalSpan(this.horizontalIndex, holder.position);
        if (indexInSpan == -1) {
            indexInSpan = -2;
        } else {
            if (holder.pageNumber == -2) {
                indexInSpan = -1;
            } else {
                holder.pageNumber = indexInSpan;
            }
        }

        return indexInSpan;
    }

    public Bitmap getPageSnapshot() {
        // Snapshot of the current page frame; requires currentHolder to be set.
        return DisplayUtil.takeViewSnapShot(this.currentHolder.container);
    }

    public View getViewToBookmark() {
        return null;
    }

    public void goToPage(String pageId) {
        // Navigation is delegated to the host activity only when it implements IReaderView;
        // otherwise the request is ignored.
        Object activity = this.activityRef.get();
        if (activity instanceof IReaderView) {
            ((IReaderView)this.activityRef.get()).gotoPage(pageId);
        }

    }

    public void handleExternalUrlRequest(Uri url) {
        ((Activity)this.activityRef.get()).startActivity(new Intent("android.intent.action.VIEW", url));
    }

    public void handleGoToArticleRequest(Article article) {
        // Null articles are ignored. A digital issue accepts any article, a replica issue only one
        // present in its article JSON model; an accepted article becomes the issue's current and
        // last selected article, opens the article view if the host implements IReaderView, and is
        // reported with the article index as position.
        if (article != null) {
            PhysicalIssue physicalIssue = this.physicalIssue;

            if (physicalIssue.getIssue().isDigital() || physicalIssue.getIssue().getCCIArticleJsonModel().getCCIArticleModelById(article.getId()) != null) {
                physicalIssue.getIssue().setCurrentArticle(article.getId());
                CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(article.getId());
                Object activity = this.activityRef.get();
                if (activity instanceof IReaderView) {
                    ((IReaderView)this.activityRef.get()).showArticleView(true, true);
                }

                this.reportArticleAnalytics(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitPageArticleClick, physicalIssue.getIssue(), article, article.getIndex());
            }

        }
    }

    @Override
    public boolean hasWebViewInCurrentPage() {
        // True only for HTML pages; PDF holders carry no web view.
        return this.currentHolder != null && this.currentHolder.webView != null;
    }

    public void hidden() {
        // Marks the adapter hidden and tells the current page's web view client, if it has one,
        // that the page left the screen.
        this.visible = false;

        SpanPageHolder currentHolder = this.currentHolder;
        if (currentHolder != null) {
            this.hideWebView(currentHolder);
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Builds the view for one vertical position in three phases: decide whether the page's
        // files are already on disk (isPageLoaded), create the holder with a configured web view
        // for HTML pages or none for PDF pages, and, when files are missing, stack a dimmed
        // overlay and a loading view with a thumbnail preview. The holder is registered in holders
        // and its content load is started before it is returned as the pager's key object.
        Page vPage = this.physicalIssue.getPhysicalPage(this.horizontalIndex, position);
        // Every page, whatever its type, lives in its own FrameLayout, which becomes the holder's
        // container and the view the pager matches in isViewFromObject.
        FrameLayout frameLayout = new FrameLayout((Context) this.activityRef.get());
        // Dummy placeholder pages have nothing to wait for, so they count as loaded and never get
        // the loading overlay.
        boolean isPageLoaded = false;
        if (vPage.isDummy()) {
            isPageLoaded = true;
        } else if (vPage.hasPdf()) {
            // Not portrait, so this branch is the landscape double-page layout.
            if (!this.physicalIssue.isSinglePageViewMode() && !vPage.getPresentAsSingle() && ((Activity)this.activityRef.get()).getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                // Left page of the two-page column; its PDF file is needed in every landscape case
                // below.
                int ppageFileIndex = this.physicalIssue.getIssue().getLeftIndexForReplicaColumn(vPage.getIndex());
                String pageFileName = this.physicalIssue.getIssue().getPagePdfFiles().get(ppageFileIndex);
                File leftFile = this.physicalIssue.getIssue().getFile(pageFileName);
                File rightFile = null;

                // Middle columns show two pages side by side; the first and last columns show a
                // single page.
                if (this.horizontalIndex != 0 && this.horizontalIndex != this.physicalIssue.getPhysicalSpanCount(false) - 1) {
                    // A dummy left page needs no PDF; loadPageContent shows the interstitial there
                    // instead, so the page counts as loaded.
                    if (this.physicalIssue.getIssue().getSpans().get(ppageFileIndex).getPage(0).isDummy()) {
                        isPageLoaded = true;
                    } else {
                        // The right page is taken from the next span, clamped to the last span so
                        // the final column does not index past the list.
                        int nextIndex = ppageFileIndex + 1;
                        if (nextIndex >= this.physicalIssue.getIssue().getSpans().size()) {
                            nextIndex = this.physicalIssue.getIssue().getSpans().size() - 1;
                        }

                        Page lpage = this.physicalIssue.getIssue().getSpans().get(ppageFileIndex).getPage(0);
                        Page rpage = this.physicalIssue.getIssue().getSpans().get(nextIndex).getPage(0);
                        // A right file is required only when both halves are real pages; otherwise
                        // the left file alone decides whether the page is loaded.
                        if (!lpage.isDummy() && !rpage.isDummy()) {
                            pageFileName = this.physicalIssue.getIssue().getPagePdfFiles().get(nextIndex);
                            rightFile = this.physicalIssue.getIssue().getFile(pageFileName);
                        }

                        if (leftFile.exists() && (rightFile == null || rightFile.exists())) {
                            isPageLoaded = true;
                        }
                    }
                } else {
                    // The last column shows the final PDF file; the first column keeps the left
                    // index computed above.
                    if (this.horizontalIndex == this.physicalIssue.getPhysicalSpanCount(false) - 1) {
                        ppageFileIndex = this.physicalIssue.getIssue().getPagePdfFiles().size() - 1;
                    }

                    pageFileName = this.physicalIssue.getIssue().getPagePdfFiles().get(ppageFileIndex);
                    leftFile = this.physicalIssue.getIssue().getFile(pageFileName);
                    if (leftFile.exists()) {
                        isPageLoaded = true;
                    }
                }
            } else {
                // Portrait or single-page layout uses the page's own PDF file.
                String pageFileName = vPage.getPagePdf();
                if (this.physicalIssue.getIssue().getFile(pageFileName).exists()) {
                    isPageLoaded = true;
                }
            }
        } else {
            String xhtmlPageUrl = null;
            // Interstitial slots count as loaded when the interstitial view is available;
            // otherwise they fall back to their portrait HTML file if the issue has resources for
            // that page.
            if (this.physicalIssue.getIssue().isInterstitialPage(vPage.getIndex())) {
                if (interstitialService != null && interstitialService.provideInterstitialView() != null) {
                    isPageLoaded = true;
                } else if (this.physicalIssue.getIssue().hasResourcesForPage(vPage.getIndex())) {
                    xhtmlPageUrl = this.physicalIssue.getIssue().getPortraitPageFiles().get(vPage.getIndex());
                }
            } else if (!this.physicalIssue.isSinglePageViewMode() && !vPage.getPresentAsSingle() && ((Activity)this.activityRef.get()).getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                // Landscape HTML is used only when the host activity reports landscape resources
                // for the page; otherwise no URL is set and the page stays marked as not loaded.
                if (((Activity)this.activityRef.get()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && this.activityRef.get() instanceof IReaderView && ((IReaderView)this.activityRef.get()).hasResourcesForLandscapePage(vPage.getIndex())) {
                    xhtmlPageUrl = this.physicalIssue.getIssue().getLandscapePageFiles().get(vPage.getIndex());
                }
            } else if (this.physicalIssue.getIssue().hasResourcesForPage(vPage.getIndex())) {
                xhtmlPageUrl = this.physicalIssue.getIssue().getPortraitPageFiles().get(vPage.getIndex());
            }

            // For HTML pages, loaded means the chosen file exists; a null URL leaves the page
            // marked as not loaded.
            if (xhtmlPageUrl != null) {
                File file = this.physicalIssue.getIssue().getFile(xhtmlPageUrl);
                if (file.exists()) {
                    isPageLoaded = true;
                }
            }
        }

        boolean hasPdf = vPage.hasPdf();
        CCIEmbedKitIssueSettings embedKitSettings = this.embedKitSettings;
        SpanPageHolder holder;
        // PDF holders start without a web view or client; their document container is attached
        // later by loadPdfFile.
        if (hasPdf) {
            holder = new SpanPageHolder(frameLayout, null, null, vPage.getIndex(), CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth());
        } else {
            // Each HTML page gets its own web view and client. The chrome client receives the page
            // frame and the activity's content view, and fullscreen toggles are reported back to
            // this adapter through PageViewFullscreenCallback.
            final PageWebViewClient webViewClient = new PageWebViewClient(this.activityRef, this.physicalIssue, vPage.getIndex());
            DigitalWebView digitalWebView = new DigitalWebView((Context)this.activityRef.get());
            digitalWebView.setVisibility(View.VISIBLE);
            digitalWebView.setBackgroundColor(Color.TRANSPARENT);
            digitalWebView.setWebViewClient(webViewClient);
            SpanWebChromeClient webChromeClient = new SpanWebChromeClient(frameLayout, (ViewGroup)((Activity)this.activityRef.get()).findViewById(android.R.id.content), (View)null, digitalWebView);
            webChromeClient.setOnToggledFullscreen(new PageViewFullscreenCallback(this));
            digitalWebView.setWebChromeClient(webChromeClient);
            // A wide viewport lets the meta viewport scales that loadPageContent rewrites control
            // the initial zoom; built-in pinch zoom stays on while the on-screen zoom buttons are
            // hidden.
            digitalWebView.getSettings().setUseWideViewPort(true);
            digitalWebView.getSettings().setJavaScriptEnabled(true);
            digitalWebView.getSettings().setLoadsImagesAutomatically(true);
            digitalWebView.getSettings().setBuiltInZoomControls(true);
            digitalWebView.getSettings().setDisplayZoomControls(false);
            // Content and file access are allowed because pages are loaded from local files, while
            // scripts in file URLs are denied access to other files and other origins.
            digitalWebView.getSettings().setAllowContentAccess(true);
            digitalWebView.getSettings().setAllowFileAccess(true);
            // Remote debugging of web contents follows the app's debuggable flag; this is a static
            // call and applies to every web view in the process.
            WebView.setWebContentsDebuggingEnabled((((Context) this.activityRef.get()).getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            digitalWebView.getSettings().setDomStorageEnabled(true);
            digitalWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            digitalWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            digitalWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            digitalWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            digitalWebView.setVerticalFadingEdgeEnabled(false);
            digitalWebView.setHorizontalFadingEdgeEnabled(false);
            // Replaces the transparent background set above with the configured preview background
            // colour.
            digitalWebView.setBackgroundColor(embedKitSettings.getIssuePreviewHtmlBackgroundColor());
            // Overlay and preview start empty; they are replaced below with the real overlay and
            // loading view only when the page still needs its files.
            webViewClient.setOverlay((View)null);
            holder = new SpanPageHolder(frameLayout, digitalWebView, webViewClient, vPage.getIndex(), CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth());
            webViewClient.setPreview((View)null);
        }

        DigitalWebView webView = holder.webView;
        if (!vPage.hasPdf()) {
            // Digital issues load zoomed out to the overview and align to the right.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (this.physicalIssue.getIssue().isDigital()) {
                webView.getSettings().setLoadWithOverviewMode(true);
                layoutParams.gravity = Gravity.RIGHT;
            }

            webView.setLayoutParams(layoutParams);
            frameLayout.addView(webView);
        }

        // Unloaded pages get a half-transparent black overlay filling the frame and an inflated
        // loading view; for HTML pages the web view client keeps references to both.
        if (!isPageLoaded) {
            View overlay = new View((Context)this.activityRef.get());
            overlay.setBackgroundColor(Color.BLACK);
            overlay.setAlpha(0.5F);
            frameLayout.addView(overlay);
            overlay.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View loadingView = ((Activity)this.activityRef.get()).getLayoutInflater().inflate(R.layout.page_loading_view, (ViewGroup)null);
            // Kept on the holder so loadPdfFile can hand it to the document container as its
            // preview view.
            holder.view = loadingView;
            if (!vPage.hasPdf()) {
                PageWebViewClient webViewClient = holder.webViewClient;
                webViewClient.setOverlay(overlay);
                webViewClient.setPreview(loadingView);
            }

            ImageView previewImageView = (ImageView)loadingView.findViewById(R.id.page_preview_image_view);
            if (vPage.isDummy()) {
                loadingView.findViewById(R.id.page_loading_progress).setVisibility(View.VISIBLE);
            } else {
                // Top-aligned issues pin the preview to the top of its view whenever a single page
                // is shown.
                if (this.physicalIssue.getIssue().getAlignTop() && (this.physicalIssue.isSinglePageViewMode() || vPage.getPresentAsSingle() || ((Activity)this.activityRef.get()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
                    previewImageView.setScaleType(ImageView.ScaleType.FIT_START);
                }

                Bitmap previewImageBitmap = null;
                // Digital issues crop the thumbnail to the shape of the on-screen page and place
                // the preview image view directly in the page frame.
                if (this.physicalIssue.getIssue().isDigital()) {
                    String pFile = this.physicalIssue.getIssue().getThumbnailFiles().get(vPage.getIndex());
                    File pageFile = this.physicalIssue.getIssue().getFile(pFile);
                    Uri uri = Uri.parse("file://" + pageFile.getPath());
                    previewImageBitmap = BitmapFactoryInstrumentation.decodeFile(uri.getPath());

                    // Target width-to-height ratio of the visible page, with the width limited to
                    // the screen; a 1080 by 2160 page area gives 0.5. A missing bitmap takes this
                    // ratio as its own, so neither crop below runs.
                    final double ratio = (double) Math.min(this.getHolderPageWidth(holder), DisplayUtil.getWidth(this.display)) / this.getHolderPageHeight(holder);

                    final double bitmapAspectRatio = previewImageBitmap != null ? ((double) previewImageBitmap.getWidth()) / previewImageBitmap.getHeight() : ratio;

                    // A thumbnail narrower than the target keeps its full width and is cut from
                    // the top to width / ratio: 1000 by 3000 at ratio 0.5 becomes 1000 by 2000. A
                    // much wider thumbnail (ratio above 2) keeps its height and is cut from the
                    // left to height × ratio.
                    if (bitmapAspectRatio < ratio) {
                        final Bitmap croppedBitmap = Bitmap.createBitmap(previewImageBitmap, 0, 0, previewImageBitmap.getWidth(), (int)(previewImageBitmap.getWidth() / ratio));
                        previewImageBitmap = croppedBitmap;
                    } else if (bitmapAspectRatio > ratio && bitmapAspectRatio > 2 ) {
                        final Bitmap croppedBitmap = Bitmap.createBitmap(previewImageBitmap, 0, 0, (int)(previewImageBitmap.getHeight() * ratio), previewImageBitmap.getHeight());
                        previewImageBitmap = croppedBitmap;
                    }

                    previewImageView.setBackgroundColor(embedKitSettings.getIssuePreviewHtmlBackgroundColor());
                    previewImageView.setImageBitmap(previewImageBitmap);
                    previewImageView.invalidate();
                    previewImageView.requestLayout();
                    // The preview image view is taken out of the inflated loading view before
                    // being added to the page frame, since a view can have only one parent.
                    if (previewImageView.getParent() != null) {
                        ((ViewGroup) previewImageView.getParent()).removeView(previewImageView);
                    }
                    frameLayout.addView(previewImageView);
                    // The preview is sized to the on-screen page, at most the screen width. When
                    // the issue's design width lies just under that width (ratio between 0.95 and
                    // 1), the design width is used and the height shrinks by the same ratio: width
                    // 1080 with design width 1040 gives 0.963, so a 2160 height becomes 2080.
                    int width = Math.min(this.getHolderPageWidth(holder), DisplayUtil.getWidth(this.display));
                    int height = this.getHolderPageHeight(holder);
                    double designWidthRatio = (double)this.physicalIssue.getIssue().getDesignWidth() / (double)width;
                    if (designWidthRatio < 1.0D && designWidthRatio > 0.95D) {
                        width = this.physicalIssue.getIssue().getDesignWidth();
                        height = (int)((double)height * designWidthRatio);
                    }

                    FrameLayout.LayoutParams previewLayoutParams = new FrameLayout.LayoutParams(width, height);
                    previewLayoutParams.gravity = Gravity.CENTER;
                    previewImageView.setLayoutParams(previewLayoutParams);
                    int currentPage = this.horizontalIndex;
                    int currentSpan = holder.pageNumber;
                    // A spread gets a SpanWebViewListener tied to this adapter and holder; other
                    // pages have their web view translation set, and because both width terms are
                    // the screen width the offset is zero.
                    if (this.physicalIssue.getPhysicalPage(currentPage, currentSpan).isSpread()) {
                        webView.setListener(new SpanWebViewListener(this, holder));
                    } else {
                        translateHolderView(holder, -(float)(DisplayUtil.getWidth(this.display) - DisplayUtil.getWidth(this.display)) / 2.0F, false);
                    }
                }

                // The remaining preview logic picks a thumbnail by layout. Each thumbnail is read
                // through CCIImageUtil with its path taken relative to the '/files/' directory and
                // the screen's pixel width and height as bounds.
                int spanCount = this.physicalIssue.getPhysicalSpanCount(false);
                Issue issue = this.physicalIssue.getIssue();
                int pageIndex = vPage.getIndex();
                int ppageFileIndex = this.physicalIssue.getIssue().getLeftIndexForReplicaColumn(vPage.getIndex());
                boolean isPortrait = this.physicalIssue.isSinglePageViewMode() || vPage.getPresentAsSingle() || ((Activity) this.activityRef.get()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                // In single-page layouts a thumbnail wider than tall holds two pages, so only its
                // left half is kept: 2000 by 1400 has ratio 1.43 and is cut to 1000 by 1400.
                if (isPortrait) {
                    String pFile = issue.getThumbnailFiles().get(pageIndex);
                    File pageFile = issue.getFile(pFile);
                    String temp = pageFile.getPath();
                    previewImageBitmap = CCIImageUtil.getBitmapInSafeMode(temp.substring(temp.lastIndexOf("/files/") + "/files/".length(), temp.length()), ((Activity) this.activityRef.get()).getResources().getDisplayMetrics().widthPixels, ((Activity) this.activityRef.get()).getResources().getDisplayMetrics().heightPixels);
                    if(previewImageBitmap != null) {
                        double ratio = (double)previewImageBitmap.getWidth() / (double)previewImageBitmap.getHeight();
                        if(ratio > 1) {
                            final Bitmap croppedBitmap = Bitmap.createBitmap(previewImageBitmap, 0, 0, (int) ((ratio / 2) * previewImageBitmap.getHeight()), previewImageBitmap.getHeight());
                            previewImageBitmap = croppedBitmap;
                        }
                    }
                } else if (this.horizontalIndex != 0 && this.horizontalIndex != spanCount - 1) {
                    // Spread and single-page columns have one thumbnail covering the whole column;
                    // interstitial slots use their own page thumbnail.
                    if (issue.isSpreadAtColumn(ppageFileIndex) || issue.isSinglePageAtColumn(ppageFileIndex)) {
                        String pFile = issue.getThumbnailFiles().get(ppageFileIndex);
                        File pageFile = issue.getFile(pFile);
                        String temp = pageFile.getPath();
                        previewImageBitmap = CCIImageUtil.getBitmapInSafeMode(temp.substring(temp.lastIndexOf("/files/") + "/files/".length(), temp.length()), ((Activity) this.activityRef.get()).getResources().getDisplayMetrics().widthPixels, ((Activity) this.activityRef.get()).getResources().getDisplayMetrics().heightPixels);

                    } else if (issue.isInterstitialPage(pageIndex)) {
                        String pFile = issue.getThumbnailFiles().get(pageIndex);
                        File pageFile = issue.getFile(pFile);
                        String temp = pageFile.getPath();
                        previewImageBitmap = CCIImageUtil.getBitmapInSafeMode(temp.substring(temp.lastIndexOf("/files/") + "/files/".length(), temp.length()), ((Activity) this.activityRef.get()).getResources().getDisplayMetrics().widthPixels, ((Activity) this.activityRef.get()).getResources().getDisplayMetrics().heightPixels);
                    } else {
                        // Other middle columns combine the left and right thumbnails side by side;
                        // the right index is the next thumbnail, clamped to the last one. If
                        // either thumbnail is missing the preview is dropped and the progress
                        // indicator is shown.
                        String pFile = issue.getThumbnailFiles().get(ppageFileIndex);
                        File pageFile = issue.getFile(pFile);
                        String temp = pageFile.getPath();
                        Bitmap leftBitmap = CCIImageUtil.getBitmapInSafeMode(temp.substring(temp.lastIndexOf("/files/") + "/files/".length(), temp.length()),
                                ((Activity) this.activityRef.get()).getResources().getDisplayMetrics().widthPixels,
                                ((Activity) this.activityRef.get()).getResources().getDisplayMetrics().heightPixels);
                        if (ppageFileIndex + 1 >= issue.getThumbnailFiles().size()) {
                            ppageFileIndex = issue.getThumbnailFiles().size() - 1;
                        } else {
                            ppageFileIndex += 1;
                        }

                        pFile = issue.getThumbnailFiles().get(ppageFileIndex);
                        pageFile = issue.getFile(pFile);
                        temp = pageFile.getPath();
                        Bitmap rightBitmap = CCIImageUtil.getBitmapInSafeMode(temp.substring(temp.lastIndexOf("/files/") + "/files/".length(), temp.length()),
                                ((Activity) this.activityRef.get()).getResources().getDisplayMetrics().widthPixels,
                                ((Activity) this.activityRef.get()).getResources().getDisplayMetrics().heightPixels);
                        if (leftBitmap != null && rightBitmap != null) {
                            int gutterSize = embedKitSettings.getIssuePreviewLandscapeGutterWidth();
                            int width = 0;
                            int height = 0;
                            if (leftBitmap.getWidth() > rightBitmap.getWidth()) {
                                width = leftBitmap.getWidth() + rightBitmap.getWidth();
                                height = leftBitmap.getHeight();
                            } else {
                                width = leftBitmap.getWidth() + rightBitmap.getWidth();
                                height = leftBitmap.getHeight();
                            }

                            // The canvas is as tall as the left thumbnail and adds the gutter
                            // between the halves: two 600 px wide thumbnails with a 20 px gutter
                            // give a 1220 px canvas, with the right one drawn at x = 620.
                            previewImageBitmap = Bitmap.createBitmap(width + gutterSize, height, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(previewImageBitmap);
                            canvas.drawBitmap(leftBitmap, (float)0, (float)0, null);
                            canvas.drawBitmap(rightBitmap, (float)(leftBitmap.getWidth() + gutterSize), (float)0, null);
                        } else {
                            previewImageBitmap = null;
                        }
                    }
                } else {
                    // First and last columns show a single thumbnail; the last column uses the
                    // final one in the list.
                    if (this.horizontalIndex == spanCount - 1) {
                        pageIndex = issue.getThumbnailFiles().size() - 1;
                    }
                    String pFile = issue.getThumbnailFiles().get(pageIndex);
                    File pageFile = issue.getFile(pFile);
                    String temp = pageFile.getPath();
                    previewImageBitmap = CCIImageUtil.getBitmapInSafeMode(temp.substring(temp.lastIndexOf("/files/") + "/files/".length(), temp.length()), ((Activity) this.activityRef.get()).getResources().getDisplayMetrics().widthPixels, ((Activity) this.activityRef.get()).getResources().getDisplayMetrics().heightPixels);

                }
                // Without any preview bitmap the progress indicator is shown instead of an image.
                if (previewImageBitmap != null) {
                    previewImageView.setBackgroundColor(embedKitSettings.getIssuePreviewHtmlBackgroundColor());
                    previewImageView.setImageBitmap(previewImageBitmap);
                    previewImageView.invalidate();
                    previewImageView.requestLayout();
                } else {
                    loadingView.findViewById(R.id.page_loading_progress).setVisibility(View.VISIBLE);
                }
            }

            // Added last, so the loading view sits above the web view, the overlay and any preview
            // image as the topmost child of the frame.
            frameLayout.addView(loadingView);
        }

        // Registering the holder before loading lets bulk methods reach it even while its PDF load
        // is still posted to the UI thread.
        this.holders.add(holder);
        container.addView(frameLayout);
        // Starts loading immediately; PDF content is attached later, either on the UI thread
        // through postLoadPdf or after the landscape task.
        this.loadPageContent(holder);
        return holder;
    }

    /**
     * Only lookups made after this call use the new column.
     */
    public void setHorizontalIndex(int horizontalIndex) {
        this.horizontalIndex = horizontalIndex;
    }

    public boolean isFitToWidth() {
        // PDF pages ask their reader view; HTML pages use the holder's enabled flag, which
        // showAsFitToWidth and toggleFitToWidth maintain. Requires currentHolder to be set.
        return this.currentHolder.documentContainer != null ? this.currentHolder.documentContainer.getDocView().isFitToWidth() : this.currentHolder.enabled;
    }

    @Override
    public boolean isPageInteractionOnGoing() {
        // False with no current page; otherwise reads the widget flag for HTML pages or the page
        // flag for PDF pages, treating a missing entry as false.
        if (this.currentHolder == null) {
            return false;
        } else {
            return this.currentHolder.webView != null? this.widgetOperationMode.get(this.currentHolder.pageNumber) == Boolean.TRUE: this.pageOperationMode.get(this.currentHolder.pageNumber) == Boolean.TRUE;
        }
    }

    public boolean isPageReady() {
        // Ready only when the current page has content and every instantiated holder has a web
        // view or a document container; a single PDF page still waiting to load makes the whole
        // adapter report not ready.
        boolean ready = this.currentHolder != null && (this.currentHolder.documentContainer != null || this.currentHolder.webView != null);
        Iterator iterator = this.holders.iterator();

        while(iterator.hasNext()) {
            SpanPageHolder holder = (SpanPageHolder)iterator.next();
            if (holder.webView == null && holder.documentContainer == null) {
                ready = false;
                break;
            }
        }

        return ready;
    }

    public boolean isScrollLocked() {
        // A spread scrolled fully to its left edge counts as locked; requires a current page with
        // a web view.
        return this.getHolderPage(this.currentHolder).isSpread() && this.currentHolder.webView.getScrollX() == 0;
    }

    public boolean isSinglePageShowing(Page page) {
        // Spreads and pages presented alone count as single. Otherwise only a middle column in
        // landscape double-page mode shows two pages; the first and last columns, portrait
        // orientation and single-page view mode show one.
        if (!page.isSpread() && !page.getPresentAsSingle()) {
            if (!this.physicalIssue.isSinglePageViewMode() && ((Activity)this.activityRef.get()).getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT && this.horizontalIndex != 0 && this.horizontalIndex != this.physicalIssue.getPhysicalSpanCount(false) - 1) {
                return false;
            }
            else
                return true;
        } else {
            return true;
        }
    }

    @Override
    public boolean canDoInnerScroll() {
        // True when the current PDF page is wider than its reader view and its left edge lies no
        // more than 100 px right of the view's left edge, so the zoomed page still has content to
        // the right. HTML pages, a missing current page and a missing reader view return false.
        if (this.currentHolder != null) {

            if (this.currentHolder.documentContainer != null) {
                ReaderView readerView = this.currentHolder.documentContainer.getDocView();
                if (readerView != null) {
                    // Diagnostic logging of scale, scroller position and child bounds; none of it
                    // affects the result.
                    LogInstrumentation.d("com.valtalia.enews.activities.pageview.digital.span.PageViewPagerAdapter", "isPageZoomedIn: " + readerView.getScale());
                    LogInstrumentation.d("com.valtalia.enews.activities.pageview.digital.span.PageViewPagerAdapter", "isPageZoomedIn:  getCurrX :" + readerView.getScroller().getCurrX() + " , " + readerView.getScroller().getFinalX());
                    LogInstrumentation.d("com.valtalia.enews.activities.pageview.digital.span.PageViewPagerAdapter", "isPageZoomedIn:  diff : " + (readerView.getScroller().getFinalX() - readerView.getScroller().getCurrX()));

                    LogInstrumentation.d("com.valtalia.enews.activities.pageview.digital.span.PageViewPagerAdapter", "isPageZoomedIn:  readerView : " + readerView.getWidth());
                    LogInstrumentation.d("com.valtalia.enews.activities.pageview.digital.span.PageViewPagerAdapter", "isPageZoomedIn:  childView : " + readerView.getView(0).getLeft() + " ," + readerView.getView(0).getRight());
                    LogInstrumentation.d("com.valtalia.enews.activities.pageview.digital.span.PageViewPagerAdapter", "isPageZoomedIn:  childView width , measuredWidth: " + readerView.getView(0).getWidth() + ", " + readerView.getView(0).getMeasuredWidth());
                    LogInstrumentation.d("com.valtalia.enews.activities.pageview.digital.span.PageViewPagerAdapter", "isPageZoomedIn: canScrollHorizontally " + (readerView.getView(0).canScrollHorizontally(1) || readerView.getView(0).canScrollHorizontally(-1)));
                    if (readerView.getView(0).getRight() > readerView.getWidth() && readerView.getView(0).getLeft() <= 100) {
                        return true;

                    }
                }
            }

        }
        return false;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pager identifies each page by its holder's frame container.
        return view == ((SpanPageHolder)object).container;
    }

    /**
     * Loads the actual content into an existing holder; called from instantiateItem and
     * reloadPage. PDF pages go through postLoadPdf or, for combined two-page columns, a cached
     * combined file or a background task; HTML pages are read, have their viewport scales
     * rewritten and are loaded into the holder's web view. Missing files are skipped without
     * error, so a later reloadPage can complete the page once the files exist.
     */
    public final void loadPageContent(final SpanPageHolder holder) {
        String pageFileName = null;
        Page vPage = this.physicalIssue.getPhysicalPage(this.horizontalIndex, holder.pageNumber);
        if (vPage.hasPdf()) {
            pageFileName = vPage.getPagePdf();
            File pageFile = this.physicalIssue.getIssue().getFile(pageFileName);
            final ArrayList landscapeAdClickableLinks;
            // Landscape double-page layout mirrors the file choice made in instantiateItem.
            if (!this.physicalIssue.isSinglePageViewMode() && !vPage.getPresentAsSingle() && ((Activity)activityRef.get()).getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT ) {

                final int ppageFileIndex = this.physicalIssue.getIssue().getLeftIndexForReplicaColumn(vPage.getIndex());
                pageFileName = this.physicalIssue.getIssue().getPagePdfFiles().get(ppageFileIndex);
                File leftFile = this.physicalIssue.getIssue().getFile(pageFileName);
                File rightFile = null;
                // First and last columns load a single page PDF, the last column using the final
                // PDF file.
                if ((this.horizontalIndex == 0)
                        || (this.horizontalIndex == this.physicalIssue.getPhysicalSpanCount(false) - 1)) {
                    int pageIndex;
                    if(this.horizontalIndex == this.physicalIssue.getPhysicalSpanCount(false) - 1) {
                        pageIndex = this.physicalIssue.getIssue().getPagePdfFiles().size() - 1;
                    } else {
                        pageIndex = ppageFileIndex;
                    }
                    pageFileName = this.physicalIssue.getIssue().getPagePdfFiles().get(pageIndex);
                    File singlePageFile = this.physicalIssue.getIssue().getFile(pageFileName);
                    if (singlePageFile.exists()) {
                        postLoadPdf(holder, singlePageFile, vPage.isSpread(), collectAdLinks(vPage));
                    }
                } else {
                    // Spread and single-page columns load the left file alone, flagged as a
                    // spread.
                    if (this.physicalIssue.getIssue().isSpreadAtColumn(ppageFileIndex)
                            || this.physicalIssue.getIssue().isSinglePageAtColumn(ppageFileIndex)) {
                        if (leftFile.exists()) {
                            postLoadPdf(holder, leftFile, true, collectAdLinks(vPage));
                        }
                    } else {

                        // A dummy left page is an interstitial slot; the interstitial view is
                        // added when it is available, otherwise the page stays empty.
                        if (this.physicalIssue.getIssue().getSpans().get(ppageFileIndex).getPage(0).isDummy()) {
                            if (this.interstitialService != null && this.interstitialService.provideInterstitialView() != null) {
                                this.addInterstitialView(holder);
                            }
                        } else {
                            int nextIndex = ppageFileIndex + 1;
                            if (nextIndex >= this.physicalIssue.getIssue().getSpans().size()) {
                                nextIndex = this.physicalIssue.getIssue().getSpans().size() - 1;
                            }

                            Page lpage = this.physicalIssue.getIssue().getSpans().get(ppageFileIndex).getPage(0);
                            Page rpage = this.physicalIssue.getIssue().getSpans().get(nextIndex).getPage(0);
                            // Combining needs two real pages; otherwise nothing is loaded.
                            if (lpage.isDummy() || rpage.isDummy()) {
                                return;
                            }

                            pageFileName = this.physicalIssue.getIssue().getPagePdfFiles().get(nextIndex);
                            rightFile = this.physicalIssue.getIssue().getFile(pageFileName);
                            if (leftFile.exists() && rightFile.exists()) {
                                // Ad links from both pages are passed on to the combined document.
                                landscapeAdClickableLinks = collectAdLinks(vPage, physicalIssue.getIssue().getPages().get(nextIndex));
                                // The combined file sits next to the left file with
                                // '_landscape.pdf' replacing its extension, so /dir/p4.pdf becomes
                                // /dir/p4_landscape.pdf. An existing file is loaded at once;
                                // otherwise LandscapePdfTask runs in the background with the
                                // target path and both source paths.
                                String tempPdf = (leftFile.getAbsolutePath().substring(0, leftFile.getAbsolutePath().lastIndexOf(".")) + "_landscape.pdf");
                                File temFile = new File(tempPdf);
                                if (!temFile.exists()) {
                                    AsyncTaskInstrumentation.execute(new LandscapePdfTask(this, holder, landscapeAdClickableLinks, 0), tempPdf, leftFile.getAbsolutePath(), rightFile.getAbsolutePath());
                                } else {
                                    // Loaded synchronously rather than through postLoadPdf, with
                                    // isSpread false and isSipdArtEnabled true.
                                    this.loadPdfFile(holder, temFile, false, true, landscapeAdClickableLinks);
                                }
                            }
                        }
                    }
                }
            } else if (pageFile.exists()) {
                this.postLoadPdf(holder, pageFile, vPage.isSpread(), collectAdLinks(vPage));
            }
        } else {
            String xhtmlPageUrl = null;
            // Regular pages pick landscape or portrait HTML by layout; dummy and interstitial
            // slots show the interstitial view when it is available and stop, otherwise they fall
            // back to portrait HTML.
            if (!vPage.isDummy() && !this.physicalIssue.getIssue().isInterstitialPage(vPage.getIndex())) {
                if (!this.physicalIssue.isSinglePageViewMode() && !vPage.getPresentAsSingle() && ((Activity)this.activityRef.get()).getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    if (((Activity)this.activityRef.get()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && this.activityRef.get() instanceof IReaderView && ((IReaderView)this.activityRef.get()).hasResourcesForLandscapePage(vPage.getIndex())) {

                        xhtmlPageUrl = this.physicalIssue.getIssue().getLandscapePageFiles().get(vPage.getIndex());
                    }
                } else {
                    if (this.physicalIssue.getIssue().hasResourcesForPage(vPage.getIndex())) {
                        xhtmlPageUrl = this.physicalIssue.getIssue().getPortraitPageFiles().get(vPage.getIndex());
                    }
                }
            } else {

                if(interstitialService != null && interstitialService.provideInterstitialView() != null) {
                    addInterstitialView(holder);
                    return;
                } else {
                    if (this.physicalIssue.getIssue().hasResourcesForPage(vPage.getIndex())) {

                        xhtmlPageUrl = this.physicalIssue.getIssue().getPortraitPageFiles().get(vPage.getIndex());
                    }
                }
            }

            // A missing URL or missing file only logs, leaving the web view without content.
            if (xhtmlPageUrl == null) {
                LogInstrumentation.i(this.getClass().getName(), "Page not ready yet");

            } else if (!xhtmlPageUrl.endsWith(".xhtml") && !xhtmlPageUrl.endsWith(".html")) {
                throw new RuntimeException("Page was not a supported type. (Must be xhtml or html)");
            } else {
                File file = this.physicalIssue.getIssue().getFile(xhtmlPageUrl);
                String urlstr = "file://" + file.getPath();
                LogInstrumentation.i(this.getClass().getName(), "Now Loading '" + urlstr + "'");
                if (!file.exists()) {
                    LogInstrumentation.i(this.getClass().getName(), "Page not ready yet");
                } else {
                    // The file is read into memory so its viewport can be rewritten before
                    // loading.
                    String string = FileBatchIO.readText(file);
                    double scale = this.calculateScale();
                    // Pages whose root html element carries the 'portrait scaled' class get their
                    // initial and minimum scale replaced by calculateScale(), so they open fitted
                    // to the screen and cannot be zoomed out further; only the exact texts
                    // 'initial-scale=1.0' and 'minimum-scale=0.3' are replaced.
                    if (string.contains("<html xmlns=\"http://www.w3.org/1999/xhtml\" class=\"portrait scaled")) {
                        string = string.replace("initial-scale=1.0", "initial-scale=" + scale).replace("minimum-scale=0.3", "minimum-scale=" + scale);
                    } else if (string.contains("<html class=\"portrait scaled")) {
                        string = string.replace("initial-scale=1.0", "initial-scale=" + scale).replace("minimum-scale=0.3", "minimum-scale=" + scale);
                    }

                    CCIEmbedKitIssueSettings issueSettings = this.embedKitSettings;
                    // A configured maximum zoom other than -1 replaces the first maximum-scale
                    // value: 'maximum-scale=4.0' with a setting of 2.5 becomes
                    // 'maximum-scale=2.5'.
                    if (issueSettings.getIssueMaxZoomFactor() != -1.0 && string.contains("maximum-scale=") && string.indexOf("maximum-scale=") != -1) {
                        string = string.replaceFirst("maximum-scale=[0-9]*\\.?[0-9]*", "maximum-scale=" + issueSettings.getIssueMaxZoomFactor());
                    }

                    // Loading the string with the file URL as base lets relative references
                    // resolve against the page file's folder; the MIME type follows the extension.
                    if (xhtmlPageUrl.endsWith(".xhtml")) {
                        holder.webView.loadDataWithBaseURL(urlstr, string, "application/xhtml+xml", "UTF-8", (String)null);
                    } else if (xhtmlPageUrl.endsWith(".html")) {
                        holder.webView.loadDataWithBaseURL(urlstr, string, "text/html", "UTF-8", (String)null);
                    }

                }
            }
        }
    }

    /**
     * Flattens the links of every clickable ad on the given pages, in page order; no pages or no
     * ads yield an empty list.
     */
    public static ArrayList collectAdLinks(Page... pages ) {
        ArrayList allLinks = new ArrayList<>();
        for (Page page : pages) {
            for (ClickableAd ad : page.getClickableAds()) {
                allLinks.add(ad.getLink());
            }
        }
        return allLinks;
    }

    /**
     * Defers the PDF load to the UI thread through PageLoadRunnable; if the activity is gone the
     * request is dropped without loading.
     */
    public final void postLoadPdf(final SpanPageHolder holder, final File pageFile, final boolean isSpread, final ArrayList landscapeAdClickableLinks) {
        if(this.activityRef != null && this.activityRef.get() != null) {
            ((Activity) this.activityRef.get()).runOnUiThread(new PageLoadRunnable(this, holder, pageFile, isSpread, landscapeAdClickableLinks, 0));
        }
    }

    /**
     * Creates a MuPDF DocumentContainer for the file, configured from the global embed kit
     * settings and the screen density, and attaches its reader view to fill the holder's frame, so
     * it must run on the UI thread. Landscape orientation outside single-page view mode displays
     * two pages, anything else one. The holder's loading view, or null when the page was already
     * loaded, becomes the container's preview, and document events go to PageViewDocumentListener.
     */
    public final void loadPdfFile(final SpanPageHolder holder, File pageFile, boolean isSpread, boolean isSipdArtEnabled, ArrayList adLinks) {
        LogInstrumentation.d("com.valtalia.enews.activities.pageview.digital.span.PageViewPagerAdapter", "loadPdfFileInView: " + isSpread);
        Object context = this.activityRef.get();
        // An issue that is null passes an empty objects file name.
        final String objectsFile = this.physicalIssue.getIssue() != null ? this.physicalIssue.getIssue().getCciObjectsJsonUrl() : "";
        final String fileName = pageFile.getName();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)this.activityRef.get()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayDensity = displayMetrics.densityDpi;
        final String filePath = pageFile.getAbsolutePath();
        int pageFitToWidth = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth() ? 1 : 0;
        int displayPage = 1;
        boolean isPageArticles = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled();
        boolean isDoubleTapArticle = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isDoubleTapToOpenArticle();
        float maxZoomScaleOnPage = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getMaxZoomScaleOnPage();


        final DocumentContainer contentView = new DocumentContainer((Context) context, objectsFile, fileName, displayDensity, filePath, pageFitToWidth, isSpread , isPageArticles, isDoubleTapArticle, isSipdArtEnabled, maxZoomScaleOnPage, adLinks);
        MuPDFCore core = contentView.getCore();
        if (!this.physicalIssue.isSinglePageViewMode()) {
            if (((Activity)this.activityRef.get()).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                displayPage = 2;
            }
        }

        core.setDisplayPages(displayPage);
        holder.documentContainer = contentView;
        holder.documentContainer.setPreviewView(holder.view);
        holder.documentContainer.setDocumentEventListener(new PageViewDocumentListener(this, holder));
        holder.container.addView(holder.documentContainer.getDocView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Scale at which the page's design width fits the screen, capped at 1.
     * @return double to scale the page
     */
    public double calculateScale() {
        // The screen size is converted to whole dp. Example: 1080 by 2340 px at density 3 gives
        // 360 by 780 dp (ratio 0.46); a model ratio of 0.75 is wider, so scale = 360 / design
        // width, e.g. 360 / 768 = 0.469. In the other branch the fitted page width, heightDp ×
        // aspectRatio, is used instead.
        double aspectRatio = this.physicalIssue.getIssue().getModelPageAspectRatio();
        float density = ((Activity)this.activityRef.get()).getResources().getDisplayMetrics().density;
        double widthDp = (double)((int)((float)DisplayUtil.getWidth(this.display) / density));
        density = ((Activity)this.activityRef.get()).getResources().getDisplayMetrics().density;
        double heightDp = (double)((int)((float)DisplayUtil.getHeight(this.display) / density));
        double scale;
        if (aspectRatio >= widthDp / heightDp) {
            scale = widthDp / this.physicalIssue.getIssue().getDesignWidth();
            if (scale > 1.0D) {
                scale = 1.0D;
            }
        } else {
            scale = heightDp * aspectRatio / this.physicalIssue.getIssue().getDesignWidth();
            if (scale > 1.0D) {
                scale = 1.0D;
            }
        }

        return scale;
    }

    /**
     * Lines a holder up with the current spread scrolled to position. The slack is the current
     * page width minus the scroll minus the wider of this holder and the screen. Positive slack
     * shifts the holder right by that amount; zero or negative slack scrolls its content by the
     * overshoot and clears the shift. Example on a 1080 screen with current width 2160: a 1080
     * holder at position 0 shifts 1080; a 2160 holder at position 500 scrolls to 500. Only the
     * current holder animates.
     */
    public final void alignHolderScroll(SpanPageHolder holder, int position) {
        int maxScroll = this.getHolderPageWidth(this.currentHolder) - position - Math.max(this.getHolderPageWidth(holder), DisplayUtil.getWidth(this.display));
        boolean isCurrentPage = false;
        if (maxScroll <= 0) {
            holder.webView.scrollTo(maxScroll * -1, 0);
            maxScroll = 0;
        }

        SpanPageHolder currentHolder = this.currentHolder;
        if (holder == currentHolder) {
            isCurrentPage = true;
        }

        translateHolderView(holder, (float)maxScroll, isCurrentPage);
    }

    /**
     * Destroys all web views and document containers.
     * @param viewGroup view group for removing views
     */
    public void destroyCurrentWebViews(ViewGroup viewGroup) {
        // Releases every holder's web view and document container without removing the holders
        // from the list; web views are detached from viewGroup only when one is given, and PDF
        // holders also lose their container reference.
        Iterator iterator = this.holders.iterator();

        while(iterator.hasNext()) {
            SpanPageHolder holder = (SpanPageHolder)iterator.next();
            if (holder.webView != null) {
                if (viewGroup != null) {
                    viewGroup.removeView(holder.webView);
                }

                holder.webView.destroy();
            }

            if (holder.documentContainer != null) {
                holder.documentContainer.onDestroy();
                holder.documentContainer = null;
                holder.container = null;
            }
        }

    }

    /**
     * Pause all currently active webviews
     */
    public void pauseCurrentWebViews() {
        Iterator iterator = this.holders.iterator();

        while(iterator.hasNext()) {
            SpanPageHolder spanPageHolder = (SpanPageHolder)iterator.next();
            // PDF holders have no web view and are skipped.
            if (spanPageHolder.webView != null) {
                spanPageHolder.webView.onPause();
            }
        }

    }

    /**
     * Resume all currently active webviews
     */
    public void resumeCurrentWebViews() {
        Iterator iterator = this.holders.iterator();

        while(iterator.hasNext()) {
            SpanPageHolder spanPageHolder = (SpanPageHolder)iterator.next();
            if (spanPageHolder.webView != null) {
                spanPageHolder.webView.onResume();
            }
        }

    }

    /**
     * Finds the first holder showing the given vertical page number and runs loadPageContent on it
     * again; does nothing when that page is not instantiated.
     */
    public void reloadPage(int pageNumber) {
        Iterator iterator = this.holders.iterator();

        SpanPageHolder holder;
        do {
            if (!iterator.hasNext()) {
                holder = null;
                break;
            }

            holder = (SpanPageHolder)iterator.next();
        } while(holder.pageNumber != pageNumber);

        if (holder != null) {
            this.loadPageContent(holder);
        }

    }

    /**
     * A missing page is reported with empty strings, while issue must be non-null. The issue id
     * fills both id slots of the issue information before the event goes to Notifier.pageViewed.
     */
    public void reportEvent(CCIEventContextEnum contextEnum, CCIEventActionEnum actionEnum, Page page, Issue issue, float position) {
        EventPageInformation pageInformation;
        if (page != null) {
            pageInformation = new EventPageInformation(page.getSectionName(), page.getLayoutDesk(), page.getId(), page.getPageNo(), page.getName());
        } else {
            pageInformation = new EventPageInformation("", "", "", "", "");
        }

        CCIPageEvent pageEvent = new CCIPageEvent(contextEnum, actionEnum, pageInformation.mPage, position, Collections.EMPTY_MAP, SystemInformationUtil.getEnvironmentInformation((Context) this.activityRef.get()),
                new EventIssueInformation(issue.getPublicationName(), issue.getIssueName(), issue.getZoneCont(), issue.getEditionCont(), issue.getDate(), issue.getDataState().getCCIObjectsJsonUrl(), issue.getId(), issue.getId(), issue.getIssueInternalId()), pageInformation);
        Notifier.pageViewed(pageEvent);
    }

    /**
     * Extra fields are added only when the article knows its page: the coverage percentage, a
     * spread flag and a double-page flag that is the inverse of isSinglePageShowing, each flag as
     * '1' or '0'.
     */
    public final void reportArticleAnalytics(CCIEventContextEnum contextEnum, CCIEventActionEnum actionEnum, Issue issue, Article article, float pos) {
        HashMap<String, String> additionalData = new HashMap<>();
        Page page = article.getPage();
        if(page != null) {
            additionalData.put("percentage", article.pageCoverage());
            additionalData.put("isSpread", page.isSpread() ? "1" : "0");
            additionalData.put("isDoublePage", this.isSinglePageShowing(page)? "0": "1");
        }
        AnalyticsHelper.Companion.reportArticleEvent(contextEnum, actionEnum, article, issue, pos, additionalData, ((Activity)activityRef.get()).getBaseContext(), "");
    }

    /**
     * notify all clients in order to report analytics for current page view
     */
    public void notifyAnalyticsServiceForPageView() {
        // Only HTML holders have a web view client to notify.
        Iterator iterator = this.holders.iterator();

        while(iterator.hasNext()) {
            SpanPageHolder spanPageHolder = (SpanPageHolder)iterator.next();
            if (spanPageHolder.webViewClient != null) {
                spanPageHolder.webViewClient.notifyAnalyticsServiceForSelectedPageView();
            }
        }

    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        SpanPageHolder spanPageHolder = (SpanPageHolder)object;
        if (spanPageHolder != this.currentHolder && spanPageHolder.webView != null) {
            if (this.visible) {
                if (this.currentHolder != null) {
                    this.hideWebView(this.currentHolder);
                }

                this.showWebView(spanPageHolder);
            }

            this.currentHolder = spanPageHolder;
            // In digital issues a spread current page aligns every holder, itself included, to its
            // horizontal scroll; otherwise each web view is placed back at zero offset and spread
            // siblings are scrolled to their right end, page width minus screen width, e.g. 2160 −
            // 1080 = 1080.
            if (this.physicalIssue.getIssue().isDigital()) {
                int horizontalIndex = this.horizontalIndex;
                int pageNumber = spanPageHolder.pageNumber;
                if (this.physicalIssue.getPhysicalPage(horizontalIndex, pageNumber).isSpread()) {
                    Iterator spreadIterator = this.holders.iterator();

                    while(spreadIterator.hasNext()) {
                        SpanPageHolder sibling = (SpanPageHolder)spreadIterator.next();
                        this.alignHolderScroll(sibling, spanPageHolder.webView.getScrollX());
                    }
                } else {
                    Iterator iterator = this.holders.iterator();

                    while(iterator.hasNext()) {
                        SpanPageHolder sibling = (SpanPageHolder)iterator.next();
                        boolean isCurrentPage = sibling == this.currentHolder;
                        translateHolderView(sibling, -(float)(DisplayUtil.getWidth(this.display) - DisplayUtil.getWidth(this.display)) / 2.0F, isCurrentPage);
                        int currentPage = this.horizontalIndex;
                        int currentSpan = sibling.pageNumber;
                        if (this.physicalIssue.getPhysicalPage(currentPage, currentSpan).isSpread()) {
                            int scrollX = this.getHolderPageWidth(sibling) - DisplayUtil.getWidth(this.display);
                            sibling.webView.scrollTo(scrollX, 0);
                        }
                    }
                }
            }
        } else {
            this.currentHolder = spanPageHolder;
        }

    }

    /**
     * Shows the pages fitted to width if true, or fitted to height if false.
     * @param fitToWidth boolean to indicate which zoom mode to use
     */
    public void showAsFitToWidth(boolean fitToWidth) {
        // PDF pages switch screen mode (1 for width, 0 for height); HTML pages call the page's
        // fitToWidth or fitToHeight JavaScript function and record the mode in enabled.
        Iterator iterator = this.holders.iterator();

        while(iterator.hasNext()) {
            SpanPageHolder spanPageHolder = (SpanPageHolder)iterator.next();
            if (spanPageHolder.documentContainer != null) {
                spanPageHolder.documentContainer.getDocView().showWithScreenMode(fitToWidth ? 1 : 0);
            } else if (spanPageHolder.webView != null) {
                spanPageHolder.webView.evaluateJavascript(fitToWidth ? "javascript:fitToWidth()" : "javascript:fitToHeight()", null);
                spanPageHolder.enabled = fitToWidth;
            }
        }

    }

    /**
     * Marks the adapter visible and tells the current HTML page's client it is shown.
     */
    public void shown() {
        this.visible = true;
        if (this.currentHolder != null) {
            this.showWebView(this.currentHolder);
        }

    }

    /**
     * Toggles fit-to-width on the current page and on the other pages.
     */
    public void toggleFitToWidth() {

        // The current page is toggled first so that isFitToWidth() reflects its new mode. Other
        // HTML pages are then set to that mode rather than toggled, while other PDF pages are
        // toggled individually. Requires currentHolder to be set.
        if (this.currentHolder.documentContainer != null) {
            this.currentHolder.documentContainer.getDocView().toggleFitToWidth();
        } else {
            this.currentHolder.webView.evaluateJavascript(this.currentHolder.enabled ? "javascript:fitToHeight()" : "javascript:fitToWidth()", null);
            this.currentHolder.enabled = !this.currentHolder.enabled;
        }

        Iterator iterator = this.holders.iterator();

        while(iterator.hasNext()) {
            SpanPageHolder holder = (SpanPageHolder)iterator.next();
            if (holder != this.currentHolder) {
                if (holder.documentContainer != null) {
                    holder.documentContainer.getDocView().toggleFitToWidth();
                } else {
                    holder.webView.evaluateJavascript(this.isFitToWidth() ? "javascript:fitToWidth()" : "javascript:fitToHeight()", null);
                    holder.enabled = this.isFitToWidth();
                }
            }
        }

    }

    /**
     * Only HTML holders have a client to notify; for PDF holders this only logs.
     */
    public final void hideWebView(SpanPageHolder holder) {
        LogInstrumentation.d(this.getClass().getName(), "Hiding web view in horizonal spanIndex " + this.horizontalIndex + ", vertical spanIndex " + holder.pageNumber);
        PageWebViewClient webViewClient = holder.webViewClient;
        if (webViewClient != null) {
            webViewClient.hidden();
        }

    }

    /**
     * Same as hideWebView, but reports the page as shown.
     */
    public final void showWebView(SpanPageHolder holder) {
        LogInstrumentation.d(this.getClass().getName(), "Showing web view in horizonal spanIndex " + this.horizontalIndex + ", vertical spanIndex " + holder.pageNumber);
        PageWebViewClient webViewClient = holder.webViewClient;
        if (webViewClient != null) {
            webViewClient.shown();
        }

    }
}
