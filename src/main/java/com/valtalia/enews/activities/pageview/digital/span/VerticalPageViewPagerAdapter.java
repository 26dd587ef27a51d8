/*
 * Supplies the pages of one vertical column of a physical issue to a ViewPager, with the column
 * chosen by horizontalIndex. instantiateItem builds a FrameLayout for each page. HTML pages get a
 * configured WebView, and PDF pages get an empty layout that a DocumentContainer fills later. When
 * the page's files are not on disk yet, a dimmed overlay with a thumbnail or spinner is added, the
 * PageSpan2 holder is recorded in pageHolders, and loadPageContent is called. loadPageContent
 * picks the file by view mode and orientation, then renders a PDF (merging two pages into one
 * landscape PDF when needed), shows the interstitial view, or loads HTML with rewritten viewport
 * scales. setPrimaryItem tracks currentHolder, which the fit-to-width, scroll, bookmark, snapshot
 * and jump-polygon queries read, so several of them expect a page to have been made primary first.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.artifex.mupdf.viewer.DocumentContainer;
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
import java.util.Objects;

/**
 * Acts both as the PagerAdapter for one column and as the PageComponentContainer that answers
 * questions about the page now in front, such as whether it holds a WebView, can scroll inside, or
 * is being interacted with.
 */
@Instrumented
public class VerticalPageViewPagerAdapter extends PagerAdapter implements PageComponentContainer {

    /**
     * Maps a (horizontalIndex, position) pair to a Page and gives access to the Issue with its
     * PDF, HTML and thumbnail file lists.
     */
    public final PhysicalIssue physicalIssue;
    /**
     * Held weakly, yet most methods call get() and use the result without a null check, so they
     * assume the activity is still alive. Only showPdfOnUiThread checks it.
     */
    public final WeakReference<Activity> activityRef;
    public final InterstitialService interstitialService;
    /**
     * Set by shown() and hidden(). setPrimaryItem swaps the shown and hidden web clients only
     * while this is true.
     */
    public boolean pageVisible;
    /**
     * Holders currently instantiated by the pager: added in instantiateItem and removed in
     * destroyItem. Bulk operations such as fit-to-width, pause and resume iterate it.
     */
    public final ArrayList<PageSpan2> pageHolders = new ArrayList<>();
    /**
     * The holder last passed to setPrimaryItem, and null until the pager first calls it.
     */
    public PageSpan2 currentHolder = null;
    /**
     * Captured once in the constructor. Every screen-size calculation in this adapter reads it
     * through DisplayUtil.
     */
    public final Display display;
    public final CCIEmbedKitIssueSettings issueSettings;
    /**
     * Jump polygons keyed by holder index, read by getCurrentJumpPolygons for the current holder.
     */
    protected SparseArray<JumpPolygon[]> pageJumpPolygons = new SparseArray<JumpPolygon[]>();
    /**
     * Interaction flags keyed by holder index. isPageInteractionOnGoing consults this map for HTML
     * holders and pageOperationMode for PDF holders.
     */
    protected SparseArray<Boolean> widgetOperationMode = new SparseArray<Boolean>();
    protected SparseArray<Boolean> pageOperationMode = new SparseArray<Boolean>();

    /**
     * The column of the physical span grid this adapter shows. Every page lookup pairs it with a
     * vertical position.
     */
    public int horizontalIndex;

    /**
     * Reads the issue settings and default display from the activity, so the activity must be
     * alive when the adapter is built. interstitialService may be null; later code checks it
     * before use.
     */
    public VerticalPageViewPagerAdapter(PhysicalIssue physicalIssue, int horizontalIndex, WeakReference<Activity> activityRef) {
        this.physicalIssue = physicalIssue;
        this.horizontalIndex = horizontalIndex;
        this.activityRef = activityRef;

        issueSettings = CCISettingsManager.INSTANCE.getCCIEmbedKitIssueSettings(activityRef.get(), physicalIssue.getIssue());
        display = activityRef.get().getWindowManager().getDefaultDisplay();

        interstitialService = ExternalLibServiceHandler.INSTANCE.getLibServiceOfType(InterstitialService.class);
    }

    @Override
    public int getCount() {
        // The number of vertical positions equals the height of the physical span at this column.
        return physicalIssue.getPhysicalSpanHeight(horizontalIndex);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object is the PageSpan2 returned by instantiateItem, whose container is the
        // FrameLayout added to the pager.
        return view == ((PageSpan2) object).container;
    }

    /**
     * Looks the holder's page number up again in the current column. If the page is gone (-1), the
     * pager drops it with POSITION_NONE. Otherwise the holder's stored index is updated and
     * returned. For example, a page that moved from position 3 to 1 gets holder.index 1, and the
     * pager moves it. A holder whose index equals POSITION_NONE is reported as unchanged.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        PageSpan2 holder = (PageSpan2) object;
        int index = physicalIssue.getIndexInPhysicalSpan(horizontalIndex, holder.pageNumber);

        if (index == -1) {
            return POSITION_NONE;
        }

        if (holder.index == POSITION_NONE) {
            return POSITION_UNCHANGED;
        }

        holder.index = index;

        return index;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Page page = physicalIssue.getPhysicalPage(horizontalIndex, position);
        FrameLayout layout = new FrameLayout((activityRef.get()));
        PageSpan2 holder;
        boolean filesExist = false;

        // Dummy pages have no files to wait for, so they count as present and get no loading
        // overlay.
        if (page.isDummy()) {
            filesExist = true;
        } else if (page.hasPdf()) {
            // The recurring single-page test: single-page mode, a page flagged to present as
            // single, or portrait orientation. In all three cases only the page's own PDF is
            // needed.
            if (physicalIssue.isSinglePageViewMode() || page.getPresentAsSingle() || activityRef.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                String pdfFilePath = page.getPagePdf();
                File pdfFile = physicalIssue.getIssue().getFile(pdfFilePath);
                filesExist = pdfFile.exists();
            } else {
                // Landscape two-up mode works per column, starting from the PDF of the column's
                // left page.
                int leftIndex = physicalIssue.getIssue().getLeftIndexForReplicaColumn(page.getIndex());
                String pdfFilePath = physicalIssue.getIssue().getPagePdfFiles().get(leftIndex);
                File pdfFile = physicalIssue.getIssue().getFile(pdfFilePath);
                File pdfFileOther = null;
                // The first and last spans show only one side. The last span always uses the final
                // PDF in the list rather than the left index.
                if (horizontalIndex == 0 || horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1) {
                    //first and last span should display only 1 side
                    if (horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1) {
                        leftIndex = physicalIssue.getIssue().getPagePdfFiles().size() - 1;
                        pdfFilePath = physicalIssue.getIssue().getPagePdfFiles().get(leftIndex);
                        pdfFile = physicalIssue.getIssue().getFile(pdfFilePath);
                    }
                    filesExist = pdfFile.exists();
                } else {
                    // A dummy in the left slot means there is nothing to download, so the column
                    // counts as ready.
                    if (physicalIssue.getIssue().getSpans().get(leftIndex).getPage(0).isDummy()) {
                        filesExist = true;
                    } else {
                        // The right index is clamped to the last span, so at the end of the issue
                        // left and right can be the same page.
                        int rightIndex = leftIndex + 1;
                        if (rightIndex >= physicalIssue.getIssue().getSpans().size()) {
                            rightIndex = physicalIssue.getIssue().getSpans().size() - 1;
                        }
                        Page currentPage = physicalIssue.getIssue().getSpans().get(leftIndex).getPage(0);
                        Page rghtPage = physicalIssue.getIssue().getSpans().get(rightIndex).getPage(0);
                        // A right-hand file is required only when both slots are real pages.
                        // Otherwise pdfFileOther stays null and only the left file is checked.
                        if (!currentPage.isDummy() && !rghtPage.isDummy()) {
                            String rightPdfFilePath = physicalIssue.getIssue().getPagePdfFiles().get(rightIndex);
                            pdfFileOther = physicalIssue.getIssue().getFile(rightPdfFilePath);
                        }
                        filesExist = pdfFile.exists() && (pdfFileOther == null || pdfFileOther.exists());
                    }
                }
            }

        } else if (physicalIssue.getIssue().isInterstitialPage(page.getIndex())) {
            // An interstitial slot is ready as soon as the service can hand out a view. Otherwise
            // it falls back to the portrait page file, if the issue has resources for it.
            if (interstitialService != null && interstitialService.provideInterstitialView() != null) {
                filesExist = true;
            } else {
                String pageFilePath = physicalIssue.getIssue().hasResourcesForPage(page.getIndex()) ? physicalIssue.getIssue().getPortraitPageFiles().get(page.getIndex()) : null;
                if (pageFilePath != null) {
                    File pageFile = physicalIssue.getIssue().getFile(pageFilePath);
                    filesExist = pageFile.exists();
                }
            }
        } else {
            String pageFilePath;
            // HTML pages use the portrait file in the single-page case. They use the landscape
            // file only when the activity is an IReaderView reporting landscape resources for this
            // page. Otherwise the path is null, filesExist stays false and the overlay is shown.
            if (physicalIssue.isSinglePageViewMode() || page.getPresentAsSingle() || activityRef.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                pageFilePath = physicalIssue.getIssue().hasResourcesForPage(page.getIndex()) ? physicalIssue.getIssue().getPortraitPageFiles().get(page.getIndex()) : null;
            } else if (activityRef.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && activityRef.get() instanceof IReaderView && (((IReaderView) activityRef.get()).hasResourcesForLandscapePage(page.getIndex()))) {
                pageFilePath = physicalIssue.getIssue().getLandscapePageFiles().get(page.getIndex());
            } else {
                pageFilePath = null;
            }
            if (pageFilePath != null) {
                File pageFile = physicalIssue.getIssue().getFile(pageFilePath);
                filesExist = pageFile.exists();
            }
        }

        if (page.hasPdf()) {
            // PDF holders start with no WebView or client. loadPdfFileInView attaches a
            // DocumentContainer to the layout later.
            holder = new PageSpan2(layout, null, null, position, page.getIndex(), CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth());
        } else {
            PageWebViewClient pageWebViewClient = new PageWebViewClient(activityRef, physicalIssue, page.getIndex());
            //Create webView
            DigitalWebView webView = new DigitalWebView(activityRef.get());
            webView.setVisibility(View.VISIBLE);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setWebViewClient(pageWebViewClient);
            // The chrome client is given the page layout and the activity's content root so it can
            // move video into full screen. VerticalFullscreenCallback is notified when that
            // toggles.
            VideoEnabledWebChromeClient webChromeClient = new SpanWebChromeClient(layout, (ViewGroup) activityRef.get().findViewById(android.R.id.content), null, webView);
            webChromeClient.setOnToggledFullscreen(new VerticalFullscreenCallback(this));
            webView.setWebChromeClient(webChromeClient);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setAllowFileAccess(true);
            // Remote debugging of the WebView's content is tied to whether the app is built
            // debuggable.
            WebView.setWebContentsDebuggingEnabled((activityRef.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            webView.getSettings().setDomStorageEnabled(true);
            // File access is allowed for the page's own resources, but file URLs may not reach
            // other file URLs or other origins.
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

            // The page's JavaScript sees this adapter under the name "app", bound to this vertical
            // position.
            webView.addJavascriptInterface(new WebAppInterface(this, position), "app");

            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            webView.setVerticalFadingEdgeEnabled(false);
            webView.setHorizontalFadingEdgeEnabled(false);
            webView.setBackgroundColor(issueSettings.getIssuePreviewHtmlBackgroundColor());

            // Overlay and preview start cleared. They are set again below only when the page's
            // files are missing.
            pageWebViewClient.setOverlay(null);

            //set page view (or holder) fit-to-width mode
            holder = new PageSpan2(layout, webView, pageWebViewClient, position, page.getIndex(), CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth());

            pageWebViewClient.setPreview(null);
        }

        if (!page.hasPdf()) {
            FrameLayout.LayoutParams viewParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Digital issues load in overview mode with the WebView anchored to the right edge.
            // Replica HTML pages keep the default gravity.
            if (physicalIssue.getIssue().isDigital()) {
                holder.webView.getSettings().setLoadWithOverviewMode(true);
                viewParam.gravity = Gravity.RIGHT;
            }
            holder.webView.setLayoutParams(viewParam);
            layout.addView(holder.webView);
        }

        // Files not on disk yet: a half-transparent black overlay covers the page and a loading
        // view sits on top. For HTML pages both views are handed to the web client.
        if (!filesExist) {

            //Add overlay
            View overlay = new View(activityRef.get());
            overlay.setBackgroundColor(Color.BLACK);
            overlay.setAlpha(0.5f);
            layout.addView(overlay);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            overlay.setLayoutParams(params);

            //Setup pageWebViewClient
            View loadingView = activityRef.get().getLayoutInflater().inflate(R.layout.page_loading_view, null);
            // Stored on the holder so loadPdfFileInView can pass it to the DocumentContainer as
            // its preview view.
            holder.view = loadingView;
            if (!page.hasPdf()) {
                PageWebViewClient pageWebViewClient = holder.webViewClient;
                pageWebViewClient.setOverlay(overlay);
                pageWebViewClient.setPreview(loadingView);
            }
            ImageView imageView = loadingView.findViewById(R.id.page_preview_image_view);
            if (!page.isDummy()) {
                // Issues flagged to align to the top anchor the preview image at the top, but only
                // in the single-page layouts.
                if (physicalIssue.getIssue().getAlignTop() && (physicalIssue.isSinglePageViewMode() || page.getPresentAsSingle() || activityRef.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                }
                Bitmap bitmap = null;

                // For digital issues the thumbnail is cropped to the page's on-screen ratio,
                // currentRatio = min(scaledWidth, screenWidth) / scaledHeight. For example, with
                // ratio 0.75 a 600x1000 thumbnail (0.6) keeps its top 600x800. A thumbnail wider
                // than ratio 2 keeps its left height*ratio pixels.
                if (physicalIssue.getIssue().isDigital()) {
                    String thumbnailFilePath = physicalIssue.getIssue().getThumbnailFiles().get(page.getIndex());
                    File thumbnailFile = physicalIssue.getIssue().getFile(thumbnailFilePath);
                    bitmap = BitmapFactoryInstrumentation.decodeFile(Uri.parse("file://" + thumbnailFile.getPath()).getPath());
                    double currentRatio = (double) Math.min(getScaledWidth(holder), DisplayUtil.getWidth(display)) / (double) getScaledHeight(holder);
                    if (bitmap != null) {
                        double bitmapRatio = (double) bitmap.getWidth() / (double) bitmap.getHeight();
                        if (bitmapRatio < currentRatio) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), (int) (bitmap.getWidth() / currentRatio));
                        } else if (bitmapRatio > currentRatio) {
                            if (bitmapRatio > 2) {
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) (bitmap.getHeight() * currentRatio), bitmap.getHeight());
                            }
                        }
                    }
                    imageView.setBackgroundColor(issueSettings.getIssuePreviewHtmlBackgroundColor());
                    imageView.setImageBitmap(bitmap);
                    imageView.invalidate();
                    imageView.requestLayout();
                    // The image view is moved out of the inflated loading view into the page
                    // layout, so it can be sized independently of that view.
                    if (imageView.getParent() != null) {
                        ((ViewGroup) imageView.getParent()).removeView(imageView);
                    }
                    layout.addView(imageView);
                    // Sizes the preview to the page's scaled size. If the design width is between
                    // 95% and 100% of that width, it snaps to the design width and shrinks the
                    // height by the same factor. For example, design 980 against w 1000 gives
                    // factor 0.98, so w becomes 980 and a height of 1500 becomes 1470.
                    int w = Math.min(getScaledWidth(holder), DisplayUtil.getWidth(display));
                    int h = getScaledHeight(holder);
                    double factor;
                    factor = (double) physicalIssue.getIssue().getDesignWidth() / (double) w;
                    if (factor < 1 && factor > 0.95) {
                        w = physicalIssue.getIssue().getDesignWidth();
                        h = (int) (h * factor);
                    }
                    FrameLayout.LayoutParams layoutParams;
                    layoutParams = new FrameLayout.LayoutParams(w, h);
                    layoutParams.gravity = Gravity.CENTER;
                    imageView.setLayoutParams(layoutParams);
                    // Spread pages get a listener that ties their scrolling to the other holders.
                    // Non-spread pages get a fixed translation without animation.
                    if (physicalIssue.getPhysicalPage(horizontalIndex, holder.index).isSpread()) {
                        holder.webView.setListener(new PageSpanListener(this, holder));
                    } else {
                        float translation = -(float) (((DisplayUtil.getWidth(display) - DisplayUtil.getWidth(display)) / 2));
                        setPageTranslation(holder, translation, false);
                    }
                }
                // For every non-dummy page a thumbnail is chosen by the same layout rules as the
                // PDFs. It replaces any bitmap decoded above.
                int pageSpanCount = physicalIssue.getPhysicalSpanCount(false);
                Issue issue = physicalIssue.getIssue();
                int index = page.getIndex();
                int leftIdx = physicalIssue.getIssue().getLeftIndexForReplicaColumn(page.getIndex());
                String thumbnailPath = null;
                if (physicalIssue.isSinglePageViewMode() || page.getPresentAsSingle() || activityRef.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    thumbnailPath = issue.getFile(issue.getThumbnailFiles().get(index)).getPath();
                    // The path handed to the image loader is the part after the last "/files/"
                    // segment, 7 being that segment's length. The bitmap is requested at screen
                    // size.
                    bitmap = CCIImageUtil.getBitmapInSafeMode(thumbnailPath.substring(thumbnailPath.lastIndexOf("/files/") + 7, thumbnailPath.length()), (activityRef.get()).getResources().getDisplayMetrics().widthPixels, (activityRef.get()).getResources().getDisplayMetrics().heightPixels);
                    if (bitmap != null) {
                        double bitmapRatio = (double) bitmap.getWidth() / (double) bitmap.getHeight();
                        // A thumbnail wider than it is tall holds both pages, so only its left
                        // half is kept. For example, 1200x800 has ratio 1.5, giving a crop width
                        // of 0.75*800 = 600.
                        if (bitmapRatio > 1) {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) ((bitmapRatio / 2) * bitmap.getHeight()), bitmap.getHeight());
                        }
                    }
                } else {
                    if (horizontalIndex == 0 || horizontalIndex == pageSpanCount - 1) {
                        //first and last span should display only 1 side
                        if (horizontalIndex == pageSpanCount - 1) {
                            index = issue.getThumbnailFiles().size() - 1;
                        }
                        thumbnailPath = issue.getFile(issue.getThumbnailFiles().get(index)).getPath();
                        bitmap = CCIImageUtil.getBitmapInSafeMode(thumbnailPath.substring(thumbnailPath.lastIndexOf("/files/") + 7, thumbnailPath.length()), (activityRef.get()).getResources().getDisplayMetrics().widthPixels, (activityRef.get()).getResources().getDisplayMetrics().heightPixels);
                    } else {
                        // Spread and single-page columns have one thumbnail for the whole column,
                        // taken from the left index.
                        if (issue.isSpreadAtColumn(leftIdx) || issue.isSinglePageAtColumn(leftIdx)) {
                            thumbnailPath = issue.getFile(issue.getThumbnailFiles().get(leftIdx)).getPath();
                            bitmap = CCIImageUtil.getBitmapInSafeMode(thumbnailPath.substring(thumbnailPath.lastIndexOf("/files/") + 7, thumbnailPath.length()), (activityRef.get()).getResources().getDisplayMetrics().widthPixels, (activityRef.get()).getResources().getDisplayMetrics().heightPixels);
                        } else if (issue.isInterstitialPage(page.getIndex())) {
                            thumbnailPath = issue.getFile(issue.getThumbnailFiles().get(page.getIndex())).getPath();
                            bitmap = CCIImageUtil.getBitmapInSafeMode(thumbnailPath.substring(thumbnailPath.lastIndexOf("/files/") + 7, thumbnailPath.length()), (activityRef.get()).getResources().getDisplayMetrics().widthPixels, (activityRef.get()).getResources().getDisplayMetrics().heightPixels);
                        } else {
                            // Two ordinary pages are drawn side by side on a new ARGB bitmap,
                            // separated by the configured gutter and using the left page's height.
                            // For example, 500 + 500 + 20 gutter gives width 1020, with the right
                            // page drawn at x = 520. If either page fails to load, the spinner is
                            // shown instead.
                            thumbnailPath = issue.getFile(issue.getThumbnailFiles().get(leftIdx)).getPath();
                            Bitmap bitmapLeft = CCIImageUtil.getBitmapInSafeMode(thumbnailPath.substring(thumbnailPath.lastIndexOf("/files/") + 7, thumbnailPath.length()), (activityRef.get()).getResources().getDisplayMetrics().widthPixels, (activityRef.get()).getResources().getDisplayMetrics().heightPixels);
                            int rightIdx = leftIdx + 1;
                            if (rightIdx >= issue.getThumbnailFiles().size()) {
                                rightIdx = issue.getThumbnailFiles().size() - 1;
                            }
                            thumbnailPath = issue.getFile(issue.getThumbnailFiles().get(rightIdx)).getPath();
                            Bitmap bitmapRight = CCIImageUtil.getBitmapInSafeMode(thumbnailPath.substring(thumbnailPath.lastIndexOf("/files/") + 7, thumbnailPath.length()), (activityRef.get()).getResources().getDisplayMetrics().widthPixels, (activityRef.get()).getResources().getDisplayMetrics().heightPixels);
                            if (bitmapLeft != null && bitmapRight != null) {
                                int gutter = issueSettings.getIssuePreviewLandscapeGutterWidth();
                                if (bitmapLeft.getWidth() > bitmapRight.getWidth()) {
                                    bitmap = Bitmap.createBitmap(bitmapLeft.getWidth() + bitmapRight.getWidth() + gutter, bitmapLeft.getHeight(), Bitmap.Config.ARGB_8888);
                                } else {
                                    bitmap = Bitmap.createBitmap(bitmapLeft.getWidth() + bitmapRight.getWidth() + gutter, bitmapLeft.getHeight(), Bitmap.Config.ARGB_8888);
                                }
                                Canvas canvas = new Canvas(bitmap);
                                canvas.drawBitmap(bitmapLeft, 0f, 0f, null);
                                canvas.drawBitmap(bitmapRight, bitmapLeft.getWidth() + gutter, 0f, null);
                            } else {
                                bitmap = null;
                            }
                        }
                    }
                }
                // Without any bitmap the progress spinner inside the loading view is made visible
                // instead.
                if (bitmap != null) {
                    imageView.setBackgroundColor(issueSettings.getIssuePreviewHtmlBackgroundColor());
                    imageView.setImageBitmap(bitmap);
                    imageView.invalidate();
                    imageView.requestLayout();
                } else {
                    loadingView.findViewById(R.id.page_loading_progress).setVisibility(View.VISIBLE);
                }
            } else {
                loadingView.findViewById(R.id.page_loading_progress).setVisibility(View.VISIBLE);
            }
            layout.addView(loadingView);
        }

        // The holder is registered and its layout attached before content loading starts, so
        // loadPdfFileInView and the web client work on a view already in the pager.
        pageHolders.add(holder);
        container.addView(layout);

        loadPageContent(holder);

        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        PageSpan2 holder = (PageSpan2) object;
        container.removeView(holder.container);
        if (holder.webView != null) {
            holder.webView.destroy();
        }
        if (holder.documentContainer != null) {
            holder.documentContainer.onDestroy();
            holder.documentContainer = null;
        }
        pageHolders.remove(holder);
    }

    /**
     * Starts loading the holder's content using the same file rules as instantiateItem. PDF pages
     * return once dispatched. Dummy and interstitial pages show the service view when one exists.
     * HTML is read, its viewport rewritten, and loaded into the WebView. A missing file only logs,
     * and reloadPage can call this again later.
     */
    public final void loadPageContent(PageSpan2 holder) {
        Page currentPage = physicalIssue.getPhysicalPage(horizontalIndex, holder.index);
        String pageFilePath = null;
        File pageFileLeft = null;
        File pageFileRight = null;
        File pageFilePdf = null;
        if (currentPage.hasPdf()) {
            pageFilePath = currentPage.getPagePdf();
            pageFilePdf = physicalIssue.getIssue().getFile(pageFilePath);
            // Landscape two-up mode: the column is resolved to its left PDF, with the same
            // first/last-span and clamped right-index rules as instantiateItem.
            if (!physicalIssue.isSinglePageViewMode() && !currentPage.getPresentAsSingle() && activityRef.get().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                int leftIndex = physicalIssue.getIssue().getLeftIndexForReplicaColumn(currentPage.getIndex());
                pageFilePath = physicalIssue.getIssue().getPagePdfFiles().get(leftIndex);
                pageFileLeft = physicalIssue.getIssue().getFile(pageFilePath);
                if (horizontalIndex == 0 || horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1) {
                    //first and last span should display only 1 side
                    if (horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1) {
                        leftIndex = physicalIssue.getIssue().getPagePdfFiles().size() - 1;
                        pageFilePath = physicalIssue.getIssue().getPagePdfFiles().get(leftIndex);
                        pageFileLeft = physicalIssue.getIssue().getFile(pageFilePath);
                    }
                    if (pageFileLeft.exists()) {
                        showPdfOnUiThread(holder, pageFileLeft, currentPage.isSpread(), collectAdLinks(currentPage));
                    }
                } else if (physicalIssue.getIssue().isSpreadAtColumn(leftIndex) || physicalIssue.getIssue().isSinglePageAtColumn(leftIndex)) {
                    if (pageFileLeft.exists()) {
                        showPdfOnUiThread(holder, pageFileLeft, true, collectAdLinks(currentPage));
                    }
                } else {
                    // With a dummy left slot only the interstitial can fill the column. Without a
                    // service view nothing is loaded.
                    if (physicalIssue.getIssue().getSpans().get(leftIndex).getPage(0).isDummy()) {
                        if (interstitialService != null && interstitialService.provideInterstitialView() != null) {
                            showInterstitial(holder);
                            return;
                        }
                    } else {
                        int rightIndex = leftIndex + 1;
                        if (rightIndex >= physicalIssue.getIssue().getSpans().size()) {
                            rightIndex = physicalIssue.getIssue().getSpans().size() - 1;
                        }
                        Page currentPageLeft = physicalIssue.getIssue().getSpans().get(leftIndex).getPage(0);
                        Page currentPageRight = physicalIssue.getIssue().getSpans().get(rightIndex).getPage(0);

                        // Only two real pages are merged. If either is a dummy, nothing is loaded
                        // in this branch. Ad links from both pages go to the renderer.
                        if (!currentPageLeft.isDummy() && !currentPageRight.isDummy()) {
                            String leftPdfFilePath = physicalIssue.getIssue().getPagePdfFiles().get(rightIndex);
                            pageFileRight = physicalIssue.getIssue().getFile(leftPdfFilePath);
                            if (pageFileLeft.exists() && pageFileRight.exists()) {
                                ArrayList<String> adLinks = collectAdLinks(currentPage, physicalIssue.getIssue().getPages().get(rightIndex));
                                // Both halves are merged into one landscape PDF next to the left page file
                                String generatedFilePath = pageFileLeft.getAbsolutePath().substring(0, pageFileLeft.getAbsolutePath().lastIndexOf(".")) + "_landscape.pdf";
                                File generatedFile = new File(generatedFilePath);
                                if (!generatedFile.exists()) {
                                    AsyncTaskInstrumentation.execute(new LandscapePdfTask(this, holder, adLinks, 1), generatedFilePath, pageFileLeft.getAbsolutePath(), pageFileRight.getAbsolutePath());
                                } else {
                                    loadPdfFileInView(holder, generatedFile, false, true, adLinks);
                                }
                            }
                        }
                    }
                }
            } else if (pageFilePdf.exists()) {
                showPdfOnUiThread(holder, pageFilePdf, currentPage.isSpread(), collectAdLinks(currentPage));
            }
            return;
        }
        if (!currentPage.isDummy() && !physicalIssue.getIssue().isInterstitialPage(currentPage.getIndex())) {
            if (physicalIssue.isSinglePageViewMode() || currentPage.getPresentAsSingle() || activityRef.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // HTML file choice mirrors instantiateItem: the portrait file in the single-page
                // case, or the landscape file only when the activity reports landscape resources.
                pageFilePath = physicalIssue.getIssue().hasResourcesForPage(currentPage.getIndex()) ? physicalIssue.getIssue().getPortraitPageFiles().get(currentPage.getIndex()) : null;
            } else if (activityRef.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && activityRef.get() instanceof IReaderView && (((IReaderView) activityRef.get()).hasResourcesForLandscapePage(currentPage.getIndex()))) {
                pageFilePath = physicalIssue.getIssue().getLandscapePageFiles().get(currentPage.getIndex());
            } else {
                pageFilePath = null;
            }
        } else {
            // Dummy and interstitial slots prefer the service's view and fall back to the page's
            // portrait HTML.
            if (interstitialService != null && interstitialService.provideInterstitialView() != null) {
                showInterstitial(holder);
                return;
            } else {
                pageFilePath = physicalIssue.getIssue().hasResourcesForPage(currentPage.getIndex()) ? physicalIssue.getIssue().getPortraitPageFiles().get(currentPage.getIndex()) : null;
            }
        }
        if (pageFilePath == null) {
            LogInstrumentation.i(getClass().getName(), "Page not ready yet");
            return;
        }
        // Only .xhtml and .html files can be shown. Any other path throws rather than loading.
        if (!pageFilePath.endsWith(".xhtml") && !pageFilePath.endsWith(".html"))
            throw new RuntimeException("Page was not a supported type. (Must be xhtml or html)");

        File pageFile = physicalIssue.getIssue().getFile(pageFilePath);
        String pageUrl = "file://" + pageFile.getPath();
        LogInstrumentation.i(getClass().getName(), "Now Loading '" + pageUrl + "'");
        if (!pageFile.exists()) {
            LogInstrumentation.i(getClass().getName(), "Page not ready yet");
            return;
        }
        // The whole file is read into memory. Only pages whose root is marked "portrait scaled"
        // get their literal initial-scale=1.0 and minimum-scale=0.3 replaced by calculateScale, so
        // the page opens fitted and cannot zoom out further. For example, scale 0.4 gives
        // "initial-scale=0.4".
        String html = FileBatchIO.readText(pageFile);
        double scale = calculateScale();
        String htmlContent;
        if (html.contains("<html xmlns=\"http://www.w3.org/1999/xhtml\" class=\"portrait scaled")) {
            htmlContent = html.replace("initial-scale=1.0", "initial-scale=" + scale).replace("minimum-scale=0.3", "minimum-scale=" + scale);
        } else if (html.contains("<html class=\"portrait scaled")) {
            htmlContent = html.replace("initial-scale=1.0", "initial-scale=" + scale).replace("minimum-scale=0.3", "minimum-scale=" + scale);
        } else htmlContent = html;

        // -1 leaves the page's own limit. Otherwise the first maximum-scale value, integer or
        // decimal, is replaced with the configured factor.
        double maxZoomFactor = issueSettings.getIssueMaxZoomFactor();
        if (maxZoomFactor != -1 && htmlContent.contains("maximum-scale=") && htmlContent.indexOf("maximum-scale=") != -1) {
            String regex = "maximum-scale=[0-9]*\\.?[0-9]*";
            htmlContent = htmlContent.replaceFirst(regex, "maximum-scale=" + issueSettings.getIssueMaxZoomFactor());
        }

        // The MIME type follows the extension. The base URL is the file's own URL, so relative
        // resources resolve against the page's directory.
        if (pageFilePath.endsWith(".xhtml")) {
            holder.webView.loadDataWithBaseURL(pageUrl, htmlContent, "application/xhtml+xml", "UTF-8", null);
        } else if (pageFilePath.endsWith(".html")) {
            holder.webView.loadDataWithBaseURL(pageUrl, htmlContent, "text/html", "UTF-8", null);
        }
    }

    /**
     * Posts the PDF load to the UI thread. If the activity is already gone, the request is
     * dropped.
     */
    public final void showPdfOnUiThread(PageSpan2 holder, File pageFilePath, boolean isSpread, ArrayList<String> adLinks) {
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().runOnUiThread(new PageLoadRunnable(this, holder, pageFilePath, isSpread, adLinks, 1));
        }
    }

    /**
     * Builds the DocumentContainer from the embed-kit settings. It uses fit-to-width as mode 1 or
     * 0, the issue's objects JSON URL (empty when there is no issue) and the screen density. It
     * then adds the document view to the holder's layout, so it touches the view hierarchy.
     */
    public final void loadPdfFileInView(PageSpan2 holder, final File pageFilePath, boolean isSpread, boolean isDynamicSpread, ArrayList<String> adLinks) {
        LogInstrumentation.d(VerticalPageViewPagerAdapter.class.getName(), "loadPdfFileInView: " + isSpread);
        String issueJson = physicalIssue.getIssue() != null ? physicalIssue.getIssue().getCciObjectsJsonUrl() : "";
        DisplayMetrics metrics = new DisplayMetrics();
        activityRef.get().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        holder.documentContainer = new DocumentContainer((activityRef.get()), issueJson, pageFilePath.getName(), metrics.densityDpi, pageFilePath.getAbsolutePath(), (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth() ? 1 : 0), isSpread, CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled(), CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isDoubleTapToOpenArticle(), isDynamicSpread, CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getMaxZoomScaleOnPage(), adLinks);

        // Two pages per screen only in landscape outside single-page mode; otherwise one.
        holder.documentContainer.getCore().setDisplayPages(physicalIssue.isSinglePageViewMode() || activityRef.get().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE ? 1 : 2);
        //Setup pageWebViewClient
        holder.documentContainer.setPreviewView(holder.view);
        // The listener is bound to this adapter and holder, so document events are routed back to
        // the right page.
        holder.documentContainer.setDocumentEventListener(new VerticalDocumentListener(this, holder));
        holder.container.addView(holder.documentContainer.getDocView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Computes the initial HTML zoom in density-independent pixels, capped at 1. If the page is at
     * least as wide, relative to its height, as the device, the width binds: 400x800 dp (0.5) with
     * page ratio 0.7 and design width 1000 gives 0.4. Otherwise the height binds: 1200x800 dp
     * gives 800*0.7/1000 = 0.56.
     */
    public double calculateScale() {
        double inSpreadDeviceRatio, pageRatio;
        double scale;

        int deviceWidth = (int) (DisplayUtil.getWidth(display) / activityRef.get().getResources().getDisplayMetrics().density);
        int deviceHeight = (int) (DisplayUtil.getHeight(display) / activityRef.get().getResources().getDisplayMetrics().density);

        inSpreadDeviceRatio = ((double) deviceWidth) / deviceHeight;
        pageRatio = physicalIssue.getIssue().getModelPageAspectRatio();

        if (pageRatio >= inSpreadDeviceRatio) {
            //landscape
            scale = (double) deviceWidth / physicalIssue.getIssue().getDesignWidth();
            scale = scale > 1 ? 1 : scale;
        } else {
            //portrait
            scale = (deviceHeight * pageRatio) / physicalIssue.getIssue().getDesignWidth();
            scale = scale > 1 ? 1 : scale;
        }

        return scale;
    }

    /**
     * The page's on-screen width in pixels, using the same width-bound or height-bound test as
     * calculateScale. Width-bound, a page twice the model width becomes twice the screen width.
     * Height-bound, the height is scaled to the screen and multiplied by the page's aspect ratio.
     */
    public final int getScaledWidth(PageSpan2 holder) {

        int scaledWidth = 0;
        Page currentPage = getPhysicalPage(holder);

        if (physicalIssue.getIssue().getModelPageAspectRatio() >= (double) DisplayUtil.getWidth(display) / (double) DisplayUtil.getHeight(display)) {
            scaledWidth = (int) ((double) currentPage.getWidth() / physicalIssue.getIssue().getModelPageWidth() * DisplayUtil.getWidth(display));
        } else {
            double scaledHeight = (double) currentPage.getHeight() / physicalIssue.getIssue().getModelPageHeight() * DisplayUtil.getHeight(display);
            scaledWidth = (int) (currentPage.getAspectRatio() * scaledHeight);
        }

        return scaledWidth;
    }

    /**
     * The same scaling as getScaledWidth, expressed as a height and clamped to the screen height.
     */
    public final int getScaledHeight(PageSpan2 holder) {

        int scaledHeight = 0;
        Page currentPage = physicalIssue.getPhysicalPage(horizontalIndex, holder.index);

        if (physicalIssue.getIssue().getModelPageAspectRatio() >= (double) DisplayUtil.getWidth(display) / (double) DisplayUtil.getHeight(display)) {
            scaledHeight = (int) ((double) currentPage.getWidth() / physicalIssue.getIssue().getModelPageWidth() * DisplayUtil.getWidth(display) / currentPage.getAspectRatio());
        } else {
            scaledHeight = (int) ((double) currentPage.getHeight() / physicalIssue.getIssue().getModelPageHeight() * DisplayUtil.getHeight(display));
        }

        return Math.min(scaledHeight, DisplayUtil.getHeight(display));
    }

    /**
     * Flattens the clickable-ad links of the given pages in order. It returns an empty list when
     * no pages are given or none has ads.
     */
    public static ArrayList<String> collectAdLinks(Page... pages) {
        ArrayList<String> adLinks = new ArrayList<String>();
        for (Page page : pages) {
            for (ClickableAd clickableAd : page.getClickableAds()) {
                adLinks.add(clickableAd.getLink());
            }
        }
        return adLinks;
    }

    /**
     * Resolves the holder's vertical position in this adapter's current column.
     */
    public final Page getPhysicalPage(PageSpan2 holder) {
        return physicalIssue.getPhysicalPage(horizontalIndex, holder.index);
    }

    /**
     * A null article is ignored. On non-digital issues, so is an article missing from the issue's
     * article JSON model. Otherwise the article becomes current and last selected, the activity
     * opens its article view if it is an IReaderView, and the click is reported.
     */
    public void handleGoToArticleRequest(Article article) {
        if (article == null || (!physicalIssue.getIssue().isDigital() && physicalIssue.getIssue().getCCIArticleJsonModel().getCCIArticleModelById(article.getId()) == null)) {
            return;
        }
        physicalIssue.getIssue().setCurrentArticle(article.getId());
        CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(article.getId());

        if (activityRef.get() instanceof IReaderView) {
            ((IReaderView) activityRef.get()).showArticleView(true, true);
        }

        reportArticleClick(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitPageArticleClick, physicalIssue.getIssue(), article, article.getIndex());
    }

    /**
     * Only an IReaderView activity can navigate; otherwise the request does nothing.
     */
    public void goToPage(String pageId) {
        if (activityRef.get() instanceof IReaderView) {
            ((IReaderView) activityRef.get()).gotoPage(pageId);
        }
    }

    /**
     * Lines a holder up with the current holder's scroll position. translation =
     * currentScaledWidth - scrollX - max(holderScaledWidth, screenWidth). For example, 2000 - 500
     * - 1080 gives a translation of 420. With scrollX 1200 the result is -280, so the holder's
     * WebView scrolls to 280 and the translation becomes 0. Needs currentHolder set.
     */
    public final void alignHolder(PageSpan2 holder, int scrollX) {
        int translation = getScaledWidth(currentHolder) - scrollX - Math.max(getScaledWidth(holder), (DisplayUtil.getWidth(display)));
        if (translation <= 0) {
            translation = translation * -1;
            holder.webView.scrollTo(translation, 0);
            translation = 0;
        }
        setPageTranslation(holder, translation, holder == currentHolder);
    }

    /**
     * Does nothing when the WebView already sits at that translation. The current page animates
     * over 300 ms, while the others jump at once.
     */
    public static void setPageTranslation(PageSpan2 holder, float translation, boolean consumeTouch) {
        if (holder.webView.getTranslationX() == translation) {
            return;
        }
        View view = holder.webView;
        if (consumeTouch) {
            view.animate().translationX(translation).setDuration(300);
        } else {
            view.setTranslationX(translation);
        }
    }

    /**
     * Hands the URL to whichever activity handles ACTION_VIEW for it.
     */
    public void handleExternalUrlRequest(Uri url) {
        activityRef.get().startActivity(new Intent(Intent.ACTION_VIEW, url));
    }

    /**
     * True only when a current page exists and it is an HTML page.
     */
    @Override
    public boolean hasWebViewInCurrentPage() {
        return currentHolder != null && currentHolder.webView != null;
    }

    /**
     * Applies one mode to every instantiated page. PDF views get screen mode 1 or 0. HTML pages
     * run the page's own fitToWidth or fitToHeight script, and their spread flag records the
     * chosen mode.
     */
    public void showAsFitToWidth(boolean isFitToWidth) {
        for (PageSpan2 holder : pageHolders) {
            if (holder.documentContainer != null) {
                holder.documentContainer.getDocView().showWithScreenMode(isFitToWidth ? 1 : 0);
            } else if (holder.webView != null) {
                holder.webView.evaluateJavascript(isFitToWidth ? "javascript:fitToWidth()" : "javascript:fitToHeight()", null);
                holder.spread = isFitToWidth;
            }
        }
    }

    /**
     * Marks the column visible and notifies the current page's web client, if any.
     */
    public void shown() {
        pageVisible = true;
        if (currentHolder != null) showWebView(currentHolder);
    }

    public void hidden() {
        pageVisible = false;
        if (currentHolder != null) hideWebView(currentHolder);
    }

    /**
     * Notifies every instantiated HTML page's client, not only the current one.
     */
    public void notifyAnalyticsServiceForPageView() {
        for (PageSpan2 holder : pageHolders) {
            if (holder.webViewClient != null) {
                holder.webViewClient.notifyAnalyticsServiceForSelectedPageView();
            }
        }
    }

    /**
     * Changes only the column. Existing holders keep their positions until the pager asks
     * getItemPosition again.
     */
    public void setHorizontalIndex(int horizontalIndex) {
        this.horizontalIndex = horizontalIndex;
    }

    /**
     * Destroys the WebViews and renderers of every holder, but leaves pageHolders filled. Only PDF
     * holders also lose their container reference.
     */
    public void destroyCurrentWebViews(ViewGroup parent) {
        for (PageSpan2 holder : pageHolders) {
            if (holder.webView != null) {
                if (parent != null) {
                    parent.removeView(holder.webView);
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
     * Pauses every instantiated WebView. PDF holders are skipped.
     */
    public void pauseCurrentWebViews() {
        for (PageSpan2 holder : pageHolders) {
            if (holder.webView != null) {
                holder.webView.onPause();
            }
        }
    }

    public void resumeCurrentWebViews() {
        for (PageSpan2 holder : pageHolders) {
            if (holder.webView != null) {
                holder.webView.onResume();
            }
        }
    }

    /**
     * The same holder, or a PDF holder, only becomes current. Otherwise the old page is hidden and
     * the new one shown while the column is visible. For digital issues, a spread current page
     * aligns all holders to its scroll. A non-spread page resets every holder's translation and
     * scrolls spread holders to their right edge, scaledWidth - screenWidth.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);

        PageSpan2 holder = (PageSpan2) object;
        if (holder == currentHolder || holder.webView == null) {
            currentHolder = holder;
            return;
        }
        if (pageVisible) {
            if (currentHolder != null) {
                hideWebView(currentHolder);
            }
            showWebView(holder);
        }
        currentHolder = holder;

        if (physicalIssue.getIssue().isDigital()) {
            if (physicalIssue.getPhysicalPage(horizontalIndex, holder.index).isSpread()) {
                for (PageSpan2 builder : pageHolders) {
                    alignHolder(builder, holder.webView.getScrollX());
                }
            } else {
                float translation = -(float) ((DisplayUtil.getWidth(display) - DisplayUtil.getWidth(display)) / 2);
                for (PageSpan2 builder : pageHolders) {
                    boolean consumeTouch = builder == currentHolder;
                    setPageTranslation(builder, translation, consumeTouch);
                    if (physicalIssue.getPhysicalPage(horizontalIndex, builder.index).isSpread()) {
                        int position1 = getScaledWidth(builder) - DisplayUtil.getWidth(display);
                        builder.webView.scrollTo(position1, 0);
                    }
                }
            }
        }
    }

    /**
     * Tells the web client its page is no longer visible. PDF holders have no client, so nothing
     * happens for them.
     */
    public final void hideWebView(PageSpan2 holder) {
        LogInstrumentation.d(getClass().getName(), "Hiding web view in horizonal spanIndex " + horizontalIndex + ", vertical spanIndex " + holder.index);
        PageWebViewClient pageWebViewClient = holder.webViewClient;
        if (pageWebViewClient != null) {
            pageWebViewClient.hidden();
        }
    }

    /**
     * Counterpart of hideWebView: tells the page's web client it is now visible.
     */
    public final void showWebView(PageSpan2 holder) {
        LogInstrumentation.d(getClass().getName(), "Showing web view in horizonal spanIndex " + horizontalIndex + ", vertical spanIndex " + holder.index);
        PageWebViewClient pageWebViewClient = holder.webViewClient;
        if (pageWebViewClient != null) {
            pageWebViewClient.shown();
        }
    }

    /**
     * True for spreads and every single-page layout. In landscape two-up mode only the first and
     * last columns show a single page.
     */
    public boolean isSinglePageShowing(Page page) {
        if (page.isSpread() || page.getPresentAsSingle() || physicalIssue.isSinglePageViewMode() || activityRef.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        } else return horizontalIndex == 0 || horizontalIndex == physicalIssue.getPhysicalSpanCount(false) - 1;
    }

    /**
     * PDF pages ask their reader view. HTML pages use the spread flag kept by the fit-to-width
     * methods. Needs currentHolder set.
     */
    public boolean isFitToWidth() {
        if (currentHolder.documentContainer != null) {
            return currentHolder.documentContainer.getDocView().isFitToWidth();
        }
        return currentHolder.spread;
    }

    /**
     * Flips the current page first, then every other holder. Each flips its own state, so holders
     * that disagree before the call still disagree afterwards.
     */
    public void toggleFitToWidth() {
        if (currentHolder.documentContainer != null) {
            currentHolder.documentContainer.getDocView().toggleFitToWidth();
        } else {
            currentHolder.webView.evaluateJavascript(currentHolder.spread ? "javascript:fitToHeight()" : "javascript:fitToWidth()", null);
            currentHolder.spread = !currentHolder.spread;
        }

        for (PageSpan2 holder : pageHolders) {
            if (holder != currentHolder) {
                if (holder.documentContainer != null) {
                    holder.documentContainer.getDocView().toggleFitToWidth();
                } else {
                    String jsCommand = holder.spread ? "javascript:fitToHeight()" : "javascript:fitToWidth()";
                    holder.webView.evaluateJavascript(jsCommand, null);
                    holder.spread = !holder.spread;
                }
            }
        }
    }

    /**
     * Locked while the current page is a spread still scrolled to its left edge. Needs a current
     * HTML page.
     */
    public boolean isScrollLocked() {
        return (getPhysicalPage(currentHolder).isSpread() && currentHolder.webView.getScrollX() == 0);
    }

    /**
     * Only PDF pages scroll inside. The page view counts as scrollable when its first child
     * extends past the reader's right edge while its left edge is at most 100 pixels. HTML pages
     * and a missing current page always give false.
     */
    @Override
    public boolean canDoInnerScroll() {
        if (currentHolder == null) {
            return false;
        }
        if (currentHolder.documentContainer != null) {
            ReaderView readerView = currentHolder.documentContainer.getDocView();
            if (readerView != null) {
                LogInstrumentation.d(VerticalPageViewPagerAdapter.class.getName(), "isPageZoomedIn: " + readerView.getScale());
                LogInstrumentation.d(VerticalPageViewPagerAdapter.class.getName(), "isPageZoomedIn:  getCurrX :" + readerView.getScroller().getCurrX() + " , " + readerView.getScroller().getFinalX());
                LogInstrumentation.d(VerticalPageViewPagerAdapter.class.getName(), "isPageZoomedIn:  diff : " + (readerView.getScroller().getFinalX() - readerView.getScroller().getCurrX()));
                LogInstrumentation.d(VerticalPageViewPagerAdapter.class.getName(), "isPageZoomedIn:  readerView : " + readerView.getWidth());
                LogInstrumentation.d(VerticalPageViewPagerAdapter.class.getName(), "isPageZoomedIn:  childView : " + readerView.getView(0).getLeft() + " ," + readerView.getView(0).getRight());
                LogInstrumentation.d(VerticalPageViewPagerAdapter.class.getName(), "isPageZoomedIn:  childView width , measuredWidth: " + readerView.getView(0).getWidth() + ", " + readerView.getView(0).getMeasuredWidth());
                LogInstrumentation.d(VerticalPageViewPagerAdapter.class.getName(), "isPageZoomedIn: canScrollHorizontally " + (readerView.getView(0).canScrollHorizontally(1) || readerView.getView(0).canScrollHorizontally(-1)));
                if (readerView.getView(0).getRight() > readerView.getWidth() && (readerView.getView(0).getLeft() <= 100)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Ready only when a current page has content and every instantiated holder has a WebView or a
     * document container.
     */
    public boolean isPageReady() {
        boolean result = false;
        if (currentHolder != null && (currentHolder.documentContainer != null || currentHolder.webView != null)) {
            result = true;
            for (PageSpan2 holder : pageHolders) {
                if (holder.webView == null && holder.documentContainer == null) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * A missing flag reads as null, which is not Boolean.TRUE, so unset positions count as idle.
     */
    @Override
    public boolean isPageInteractionOnGoing() {
        if (currentHolder == null) {
            return false;
        }
        if (currentHolder.webView != null) {
            return widgetOperationMode.get(currentHolder.index) == Boolean.TRUE;
        }
        return pageOperationMode.get(currentHolder.index) == Boolean.TRUE;
    }

    /**
     * Adds page coverage, a spread flag and a double-page flag to the event. The double-page flag
     * is the inverse of isSinglePageShowing. Articles without a page send an empty info map.
     */
    public final void reportArticleClick(CCIEventContextEnum eventContext, CCIEventActionEnum eventName, Issue issue, Article article, float articleIndex) {
        HashMap<String, String> info = new HashMap<String, String>();
        Page articlePage = article.getPage();
        if (articlePage != null) {
            info.put("percentage", article.pageCoverage());
            info.put("isSpread", articlePage.isSpread() ? "1" : "0");
            info.put("isDoublePage", isSinglePageShowing(articlePage) ? "0" : "1");
        }
        AnalyticsHelper.Companion.reportArticleEvent(eventContext, eventName, article, issue, articleIndex, info, (activityRef.get()).getBaseContext(), "");
    }

    /**
     * A null page is reported with empty-string page information. The issue must not be null,
     * since its fields fill the event.
     */
    public void reportEvent(CCIEventContextEnum eventContext, CCIEventActionEnum eventName, Page page, Issue issue, float value) {
        EventPageInformation pageInformation = page != null ? new EventPageInformation(page.getSectionName(), page.getLayoutDesk(), page.getId(), page.getPageNo(), page.getName()) : new EventPageInformation("", "", "", "", "");

        Notifier.pageViewed(new CCIPageEvent(eventContext, eventName, pageInformation.mPage, value, Collections.<String, String>emptyMap(), SystemInformationUtil.getEnvironmentInformation((activityRef.get())), new EventIssueInformation(issue.getPublicationName(), issue.getIssueName(), issue.getZoneCont(), issue.getEditionCont(), issue.getDate(), issue.getDataState().getCCIObjectsJsonUrl(), issue.getId(), issue.getId(), issue.getIssueInternalId()), pageInformation));
    }

    /**
     * Always null here, whatever page is showing.
     */
    public View getViewToBookmark() {
        return null;
    }

    /**
     * Builds a page bookmark from the current page's layout and the issue's current page id. It
     * returns null while no page is current.
     */
    public BookmarkData getBookMarkData() {
        if (currentHolder != null)
            return BookmarkHelper.prepareBookmarkData(currentHolder.container, physicalIssue.getIssue(), physicalIssue.getIssue().getCurrentPage().getId(), Bookmark.Type.PAGE);
        else return null;
    }

    /**
     * Snapshots the current page's layout and needs currentHolder to be set.
     */
    public Bitmap getPageSnapshot() {
        return DisplayUtil.takeViewSnapShot(currentHolder.container);
    }

    /**
     * Returns null when no polygons were stored for the current position. Needs currentHolder set.
     */
    @Override
    public JumpPolygon[] getCurrentJumpPolygons() {
        return pageJumpPolygons.get(currentHolder.index);
    }

    /**
     * Reloads the first instantiated holder at that position. A position the pager has not
     * instantiated is ignored.
     */
    public void reloadPage(int spanIndex) {
        PageSpan2 builder = null;
        for (PageSpan2 holder : pageHolders) {
            if (holder.index == spanIndex) {
                builder = holder;
                break;
            }
        }
        if (builder != null) {
            loadPageContent(builder);
        }
    }

    /**
     * The service hands out a single view, so it is detached from any previous parent before being
     * centred at its wrapped size in this page's layout. It throws a NullPointerException if the
     * service returns no view. The callers in loadPageContent check for a view first.
     */
    public final void showInterstitial(PageSpan2 builder) {
        View interstitialView = interstitialService.provideInterstitialView();
        Objects.requireNonNull(interstitialView);
        if (interstitialView.getParent() != null) {
            ((ViewGroup) interstitialService.provideInterstitialView().getParent()).removeView(interstitialService.provideInterstitialView());
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        View view = interstitialService.provideInterstitialView();
        builder.container.addView(view, params);
    }
}
