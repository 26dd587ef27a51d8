/*
 * Supplies one pager page per article of an issue. instantiateItem builds each page's view tree,
 * stores an ArticlePageViewHolder in pageHolders under its position, and then calls
 * loadArticleContent, which fills the page with a PDF cutout reader or with a web view loading the
 * online URL or the local HTML file. Pages whose issue objects JSON version is below 6.0 and that
 * have no online article get a scroll view holding the media group above the text; other pages
 * hold the web view directly plus a progress bar. For full screen, the MediaViewGroup moves out of
 * the page into a container handed to MediaFullScreenController, and legacy pages get it back on
 * stop. destroyItem tears down web views, scroll listeners and the holder entry, so methods that
 * look up holders find only pages currently built.
 */
package com.valtalia.enews.activities.narticleview;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;

import com.artifex.mupdf.viewer.DocumentContainer;
import com.artifex.mupdf.viewer.ReaderView;
import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer;
import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaFullScreenController;
import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaPresenceInArticle;
import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaViewGroup;
import com.valtalia.enews.activities.pageview.digital.workarounds.jump.JumpPolygon;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.manager.AnalyticsServiceManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Bookmark;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.reader.ArticleReaderHelper;
import com.valtalia.enews.reader.IReaderView;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.AnalyticsHelper;
import com.valtalia.enews.util.DisplayUtil;
import com.valtalia.enews.util.IssueUtil;
import com.valtalia.lib.enews.R;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class NewArticleViewPagerAdapter extends PagerAdapter
implements ArticleViewComponentContainer, IImageChangeListener {

    /**
     * Value in dp, converted to pixels in instantiateItem and used as the left and right padding
     * of both the article and widget web views.
     */
    public static final int WEBVIEW_PADDING = 15;
    public final Issue issue;
    public final Activity activity;
    /**
     * Built pages keyed by pager position, which is also the article index. Entries are added in
     * instantiateItem and removed in destroyItem, so the keys are exactly the pages that exist
     * right now.
     */
    public final SparseArray<ArticlePageViewHolder> pageHolders = new SparseArray<>();

    /**
     * Holds the listener added to each legacy scroll view, keyed by position, so destroyItem can
     * unregister it from the page's view tree observer.
     */
    private final SparseArray<ViewTreeObserver.OnScrollChangedListener> scrollListeners = new SparseArray<>();

    /**
     * Set through setMediaInOperation and returned by isPageInteractionOnGoing, which
     * NonInterceptingScrollView checks before taking over sideways move gestures.
     */
    public boolean mediaInOperation = false;

    public NewArticleViewPagerAdapter(@Nullable Issue issue, @Nullable Activity activity) {
        this.issue = issue;
        this.activity = activity;
    }

    /**
     * Returns true only when the article has no online URL to show and the objects JSON version is
     * below 6.0. It mirrors the negation of useNewLayout in instantiateItem, so the two tests must
     * change together or pages will be built one way and restored from full screen another way.
     */
    public final boolean needsLegacyLayout(int index) {
        return !IssueUtil.shouldShowOnlineArticle(
                issue.getArticleById(issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(index).getId()).getOnlineURL()
        ) && issue.getCciObjectsJsonVersion() < 6.0;
    }

    /**
     * Builds a new flag pair on each call: the widget flag is set when the article has a widget
     * model, and the image flag is set when its image model list is non-empty.
     */
    public final MediaPresenceInArticle getMediaPresence(int index) {
        Article fullArticle = issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(index);
        return new MediaPresenceInArticle(fullArticle.getCCIArticleWidgetModel() != null, !fullArticle.getCCIArticleImageModels().isEmpty());
    }

    /**
     * Returns without doing anything when no holder is stored for the position, so it must run
     * after instantiateItem has put the holder in pageHolders.
     */
    public final void loadArticleContent(int position) {
        final ArticlePageViewHolder holder = pageHolders.get(position);
        final Issue issue = this.issue;
        final Article article = issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(position);
        if (holder != null) {
            // In cutout mode the article is shown as a PDF cut from its page PDF. The cutout is
            // cached in the issue's OPS folder under "<articleId>_cutout.pdf" and is generated
            // only when that file does not exist yet.
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getCurrentArticleViewType() == IReaderView.ARTICLE_VIEW_TYPE.CUTOUT.ordinal()) {
                File toReader = issue.getFile(article.getPage().getPagePdf());
                String cutoutName = issue.getPath() + "/OPS/" + article.getId() + "_cutout.pdf";
                File outputFile = new File(cutoutName);

                // Without the page PDF nothing can be cut, and if cutting yields no file the frame
                // keeps only its progress bar.
                if (!toReader.exists()) return;
                if (!outputFile.exists())
                    outputFile = ArticleReaderHelper.INSTANCE.getArticleCutoutFromPage(toReader, article, cutoutName);
                if (outputFile == null || !outputFile.exists()) return;
                DocumentContainer documentContainer = new DocumentContainer(holder.contentFrame.getContext(), issue.getCciObjectsJsonUrl(), outputFile.getName(), holder.contentFrame.getContext().getResources().getDisplayMetrics().densityDpi,
                        outputFile.getAbsolutePath(), 0, false, false,
                        false, false, CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getMaxZoomScaleOnPage(), null);

                ReaderView documentView = documentContainer.getDocView();

                // Drops any earlier ReaderView so that a reload replaces the document instead of
                // stacking readers. The loop runs backwards so that removing a child does not
                // shift the indexes still to be visited.
                for (int i = holder.contentFrame.getChildCount() - 1; i >= 0; i--) {
                    if (holder.contentFrame.getChildAt(i) instanceof ReaderView)
                        holder.contentFrame.removeViewAt(i);
                }
                holder.contentFrame.addView(documentView);
            } else {
                // Articles that are not fully downloaded stay blank until a later reloadPage or
                // reloadActivePages call runs this again.
                if (article.isFullyDownloaded()) {
                    if (IssueUtil.shouldShowOnlineArticle(article.getOnlineURL())) {
                        String urlToReload = article.getOnlineURL();
                        WebView webView = holder.pageWebView;
                        // Applies the stored font size as the WebView text zoom percentage before
                        // loading, so the page renders at that size from the start.
                        int scale = NewArticleFontSizeHandler.INSTANCE.readCurrentFontSize();
                        webView.getSettings().setTextZoom(scale);
                        webView.loadUrl(urlToReload);


                    } else {
                        // Strips the "_body" marker from the HTML file name and loads the result
                        // from the issue's OPS folder; for example, "a_body.html" becomes
                        // "a.html".
                        String fileName = article.getHtmlFile().replace("_body", "");
                        String path = issue.getPath() + "OPS/" + fileName;
                        String urlToReload = path;
                        WebView webView = holder.pageWebView;
                        int scale = NewArticleFontSizeHandler.INSTANCE.readCurrentFontSize();
                        webView.getSettings().setTextZoom(scale);
                        webView.loadUrl(urlToReload);
                    }
                }
            }
        }
    }

    @Override
    public boolean canDoInnerScroll() {
        return false;
    }

    /**
     * articleId is used as the pageHolders key, that is, as the pager position. The method steps
     * the gallery one image back or forward; the gallery's ViewPager clamps an index that is out
     * of range to the first or last image.
     */
    @Override
    public void changeImage(Integer articleId, boolean goBack) {
        final ArticlePageViewHolder holder = pageHolders.get(articleId);
        if (holder != null) {

            int nextImagePosition = holder.imageGallery.getCurrentItem();
            if (goBack)
                holder.imageGallery.setCurrentItem(--nextImagePosition);
            else
                holder.imageGallery.setCurrentItem(++nextImagePosition);
        }
    }

    /**
     * Swaps in a new adapter over the article's images. Setting a null adapter first makes the
     * pager drop its existing image pages. Because changing the adapter resets the current item,
     * the visible image is saved beforehand and restored afterwards.
     */
    public final void setupImageGallery(final ArticlePageViewHolder holder, final Article fullArticle, int articleIndex) {
        int previousPosition = holder.imageGallery.getCurrentItem();
        ArticleImageGalleryAdapter existingGalleryAdapter = new ArticleImageGalleryAdapter(new WeakReference<>(activity),
                this.issue.getId(), this,
                fullArticle.getCCIArticleImageModels(), articleIndex, this);
        holder.imageGallery.setAdapter(null);
        holder.imageGallery.setAdapter(existingGalleryAdapter);
        holder.imageGallery.setCurrentItem(previousPosition);

    }

    /**
     * All cleanup, including removing the page view from the container, happens only when a holder
     * exists for the position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        ArticlePageViewHolder holder = pageHolders.get(position);
        if (holder != null) {

            NewArticlePageWebView webView = holder.pageWebView;
            WidgetWebView widgetWebView = holder.widgetWebView;

            // The web view is detached before destroy() so that it is no longer in the hierarchy
            // when it is torn down.
            ViewGroup webViewParent = (ViewGroup) webView.getParent();
            if (webViewParent != null)
                webViewParent.removeView(webView);
            webView.destroy();

            if (widgetWebView != null) {
                // The widget's cleanUP runs before destroy() so that it acts on a live web view.
                widgetWebView.cleanUP();
                widgetWebView.destroy();
            }

            // Only legacy pages registered a listener; it is removed through the page view's
            // observer and dropped from the map.
            ViewTreeObserver.OnScrollChangedListener scrollListener = scrollListeners.get(position);
            if (scrollListener != null) {
                ((View) item).getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                scrollListeners.remove(position);
            }

            container.removeView((View) item);

            // Removing the holder last means later load, progress or full-screen calls for this
            // position find nothing.
            pageHolders.remove(position);
        }
    }

    /**
     * Builds the article's MediaViewGroup and stores it in pageHolder.mediaGroup.
     * requestStartingFullScreen calls this with a null rootLayout when mediaGroup is still null,
     * which happens for non-legacy pages or pages without media. rootLayout is used only under
     * needsLegacyLayout.
     */
    public final void addMediaToLayout(int articleIndex, LinearLayout rootLayout, ArticlePageViewHolder pageHolder) {

        final Issue issue = this.issue;
        Article fullArticle = issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(articleIndex);

        MediaPresenceInArticle presence = getMediaPresence(articleIndex);
        if (presence.hasAnyMedia) {
            //Create the container
            final ArticleImageGallery imageGallery = new ArticleImageGallery(activity);
            final WidgetWebView widgetWebView = pageHolder.widgetWebView;

            // Images take precedence: for an article with both images and a widget, only the
            // gallery is prepared here.
            if (presence.hasImage) {
                imageGallery.prepare(articleIndex, 0.0f, this, activity);
                ArticleImageGalleryAdapter existingGalleryAdapter = new ArticleImageGalleryAdapter(new WeakReference<>(activity),
                        this.issue.getId(), this,
                        fullArticle.getCCIArticleImageModels(), articleIndex, this);

                imageGallery.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageGallery.setAdapter(existingGalleryAdapter);

                pageHolder.imageGallery = imageGallery;

            } else if (presence.hasWidget) {
                // The widget is prepared with the aspect ratio from its model.
                widgetWebView.prepare(articleIndex, fullArticle.getCCIArticleWidgetModel().getAspectRatio(), this, activity);

            }

            MediaViewGroup group = new MediaViewGroup(activity, presence, imageGallery, widgetWebView);

            // In the legacy layout the media goes into the list above the article text
            if (needsLegacyLayout(articleIndex)) {
                rootLayout.addView(group);
            }

            if (presence.hasImage) {
                // The indicator is only built when there is more than one picture to show
                if (imageGallery.getAdapter().getCount() > 1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    TabLayout tabLayout = (TabLayout) activity.getLayoutInflater().inflate(R.layout.pager_indicator_tab_layout, null);
                    tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                    tabLayout.setupWithViewPager(imageGallery);
                }
            }
            // Storing the group lets the full-screen start and stop methods move it between the
            // page and the full-screen container.
            pageHolder.mediaGroup = group;

        }
    }

    @Override
    public int getCount() {
        // One page for each article in the article JSON model.
        return issue.getCCIArticleJsonModel().getArticles().size();
    }

    @Override
    public JumpPolygon[] getCurrentJumpPolygons() {
        return new JumpPolygon[0];
    }

    /**
     * With POSITION_NONE, every notifyDataSetChanged makes the pager destroy and re-instantiate
     * all pages, so holders are rebuilt from scratch.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean hasWebViewInCurrentPage() {
        return true;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // True only for a page instantiated while the pager is still empty. That page's web view
        // alone is marked important for accessibility, and the flag is also passed to its web
        // client.
        boolean noChildren = container.getChildCount() == 0;

        /*
             * Parent
             *
             * Article Holder
             *  Possible media
             *   Image /  Widget / Image plus widget
             *  Text
             */
        final int padding = DisplayUtil.getPixelFromDP(activity.getResources().getDisplayMetrics(), WEBVIEW_PADDING);
        final ViewGroup.LayoutParams webViewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final NewArticlePageWebView webView = new NewArticlePageWebView(activity);
        webView.setLayoutParams(webViewLayoutParams);
        // JavaScript, DOM storage, file access and content access are enabled so that local OPS
        // HTML can run. Pages loaded from file URLs may not read other files or cross-origin
        // content.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // A static switch that applies to every WebView in the process; it enables remote
        // debugging only when the app is debuggable.
        WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setWebViewClient(new NewArticlePageWebClient(issue, position, this, noChildren));
        webView.setPadding(padding, 0, padding, 0);
        webView.setImportantForAccessibility(noChildren ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Tags each article web view with a position-specific string so that pages can be told
        // apart.
        webView.setTag(container.getContext().getString(R.string.accessibility_article_webview_tag, position));

        final int paddingForWidget = DisplayUtil.getPixelFromDP(activity.getResources().getDisplayMetrics(), WEBVIEW_PADDING);
        final ViewGroup.LayoutParams widgetLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WidgetWebView widgetWebView = new WidgetWebView(activity);
        widgetWebView.setWebViewClient(new NewArticlePageWebClient(issue, position));
        widgetWebView.getSettings().setAllowFileAccess(true);
        widgetWebView.setLayoutParams(widgetLayoutParams);
        widgetWebView.setPadding(paddingForWidget, 0, paddingForWidget, 0);
        // Exposes a MediaWebInterface bound to this adapter to the widget page's JavaScript under
        // the name "app".
        widgetWebView.addJavascriptInterface(new MediaWebInterface(this), "app");

        ArticlePageViewHolder holder = new ArticlePageViewHolder();
        new SparseArray<>(3);
        holder.pageWebView = webView;
        holder.widgetWebView = widgetWebView;
        FrameLayout holderView = new FrameLayout(activity);

        // Pages with version 6.0 or higher or with an online URL use the flat layout. Cutout mode
        // also goes through this branch regardless of version.
        boolean useNewLayout = issue.getCciObjectsJsonVersion() >= 6.0 || IssueUtil.shouldShowOnlineArticle(issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(position).getOnlineURL());
        if (useNewLayout || CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getCurrentArticleViewType() == IReaderView.ARTICLE_VIEW_TYPE.CUTOUT.ordinal()) {
            // In cutout mode the frame stays empty apart from the progress bar until
            // loadArticleContent adds the ReaderView.
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getCurrentArticleViewType() == IReaderView.ARTICLE_VIEW_TYPE.CUTOUT.ordinal()) {
                // If we render the pdf, we add the pdf view
            } else {
                // We will have only a webView in the WebPageContainer
                holderView.addView(holder.pageWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else
        {

            // Legacy tree: scroll view, then holderView frame, then a vertical LinearLayout with
            // the media group followed by the text web view.
            NonInterceptingScrollView newScrollView = new NonInterceptingScrollView(activity, position);
            newScrollView.setPageComponentContainer(this);
            newScrollView.setMediStatusController(this);

            if(!(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getCurrentArticleViewType() == IReaderView.ARTICLE_VIEW_TYPE.CUTOUT.ordinal()))
            {
                newScrollView.addView(holderView);
                // The listener is kept in scrollListeners so that destroyItem can unregister it
                // when the page goes away.
                ViewTreeObserver.OnScrollChangedListener scrollListener = new ScrollChangedListener(this);
                newScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                scrollListeners.put(position, scrollListener);
            }


            // Prepare layout
            NewArticlePageWebView legacyView = holder.pageWebView;

            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Media is added before the web view, so the group takes index 0 above the text;
            // requestStoppingFullScreen relies on this when it re-inserts at 0.
            addMediaToLayout(position, layout, holder);
            layout.addView(legacyView);

            holder.captionLayout = layout;
            holderView.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // From here the scroll view is the page object added to the container and returned.
            // contentFrame and progressBar stay null for legacy pages.
            holderView = newScrollView;

            // The scroll view holds a single child, so no progress bar is added here
            pageHolders.put(position, holder);

            // Runs after the holder is stored, because loadArticleContent looks it up by position.
            this.loadArticleContent(position);

            container.addView(holderView);

            return (holderView);
        }

        // loadArticleContent adds the cutout ReaderView to this frame.
        holder.contentFrame = holderView;

        // The progress bar is a centred 50 dp square drawn over the content;
        // onFinishLoadingArticleComponent hides it.
        ProgressBar progressBar = (ProgressBar) activity.getLayoutInflater().inflate(R.layout.n_article_progress_bar, null);

        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(DisplayUtil.getPixelFromDP(activity.getResources().getDisplayMetrics(), 50),
                DisplayUtil.getPixelFromDP(activity.getResources().getDisplayMetrics(), 50));
        progressParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressParams);
        holder.progressBar = progressBar;
        holderView.addView(progressBar);


        // The holder must be registered before loading, or loadArticleContent finds nothing and
        // returns.
        pageHolders.put(position, holder);

        this.loadArticleContent(position);

        // Add to the container itself
        container.addView(holderView);

        // isViewFromObject matches pages by identity with this returned view.
        return (holderView);
    }

    @Override
    public boolean isPageInteractionOnGoing() {
        return this.mediaInOperation;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    /**
     * An index past the last article reports "NOART". Otherwise the notice goes to the web view of
     * the issue's current article, not to the given index, and only when that article's page is
     * currently built.
     */
    public void notifySelectedArticleView(int index) {
        if (index >= issue.getArticles().size()) {
            AnalyticsServiceManager.INSTANCE.trackArticleView("NOART");
        } else {
            if (issue.getCurrentArticle().getIndex() != -1 && pageHolders.get(issue.getCurrentArticle().getIndex()) != null) {
                pageHolders.get(issue.getCurrentArticle().getIndex()).pageWebView.notifyAnalyticsServiceForSelectedArticleView();
            }
        }
    }

    /**
     * id is the pager position. Legacy pages have no progress bar, so the null check makes this a
     * no-op for them.
     */
    @Override
    public void onFinishLoadingArticleComponent(int id) {
        final ArticlePageViewHolder holder = pageHolders.get(id);
        if (holder != null) {
            if (holder.progressBar != null) {
                holder.progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    public Bookmark prepareBookmark() {
        return null;
    }

    /**
     * Reloads each built page, identified by its pageHolders key.
     */
    public void reloadActivePages() {
        for (int i = 0; i < pageHolders.size(); i++) {
            loadArticleContent(pageHolders.keyAt(i));
        }
    }

    public void reloadPage(int index) {
        final ArticlePageViewHolder holder = pageHolders.get(index);
        if (holder != null)
            loadArticleContent(index);
    }

    @Override
    public void removeMediaViewFromOriginalView(View mediaView, int articleId) {
        ViewGroup parent = (ViewGroup) mediaView.getParent();
        if (parent != null)
            parent.removeView(mediaView);
    }


    /**
     * A built page is reloaded when the updated path ends with its article's page PDF name; for
     * example, ".../p3.pdf" matches "p3.pdf".
     */
    public void requestReloadActiveArticles(@NotNull String pdfToUpdate) {
        for (int i = 0; i < pageHolders.size(); i++) {
            final int key = pageHolders.keyAt(i);

            String pdfPage = issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(key).getPage().getPagePdf();
            if (pdfToUpdate.endsWith(pdfPage)) {
                reloadPage(key);
            }
        }
    }

    /**
     * Does nothing when the position has no holder or the article has no media. Widgets get a
     * black, centred, vertical LinearLayout, and images get a black NestedScrollView that fills
     * the viewport; when both are present, the widget branch is chosen.
     */
    @Override
    public void requestStartingFullScreen(int mediaIndex) {

        ArticlePageViewHolder pageHolder = pageHolders.get(mediaIndex);
        MediaPresenceInArticle presenceInArticle = this.getMediaPresence(mediaIndex);

        if (pageHolder != null) {
            if (pageHolder.mediaGroup == null) {
                addMediaToLayout(mediaIndex, null, pageHolder); // we re-add the media group if this is the first access
            }
            ViewGroup fullScreenViewContainer = null;
            final MediaViewGroup mediaViewGroup = pageHolder.mediaGroup;
            if (presenceInArticle.hasWidget) {
                fullScreenViewContainer = new LinearLayout(activity);
                ((LinearLayout) fullScreenViewContainer).setGravity(Gravity.CENTER);
                ((LinearLayout) fullScreenViewContainer).setOrientation(LinearLayout.VERTICAL);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                fullScreenViewContainer.setLayoutParams(params);
                fullScreenViewContainer.setBackgroundColor(activity.getResources().getColor(android.R.color.black));
            } else if (presenceInArticle.hasImage) {
                fullScreenViewContainer = new NestedScrollView(activity);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                ((NestedScrollView) fullScreenViewContainer).setFillViewport(true);
                params.gravity = Gravity.CENTER;
                fullScreenViewContainer.setLayoutParams(params);
                fullScreenViewContainer.setBackgroundColor(activity.getResources().getColor(android.R.color.black));
            }

            if (fullScreenViewContainer != null) {
                // The background is added while the group is still attached to its page.
                MediaFullScreenController.INSTANCE.addFullScreenBackground(mediaViewGroup, activity);

                // Remove the old media view group container
                ViewGroup oldParent = (ViewGroup) mediaViewGroup.getParent();
                if (oldParent != null) {
                    oldParent.removeView(mediaViewGroup);
                }

                Article fullArticle = issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(mediaIndex);
                MediaPresenceInArticle mediaPresence = new MediaPresenceInArticle(fullArticle.getCCIArticleWidgetModel() != null, !fullArticle.getCCIArticleImageModels().isEmpty());

                // The layout params type matches the container: LinearLayout params for the
                // widget's LinearLayout, FrameLayout params for the NestedScrollView.
                if (mediaPresence.hasWidget) {
                    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // In portrait the widget is full width, and its height is the display
                        // width divided by the aspect ratio, e.g. 1080 / 1.5 = 720 px. In
                        // landscape it is full height, and its width is the display height times
                        // the ratio, e.g. 1080 × 1.5 = 1620 px.
                        LinearLayout.LayoutParams widgetParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.getWidth(activity.getWindowManager().getDefaultDisplay()) / fullArticle.getCCIArticleWidgetModel().getAspectRatio()));
                        widgetParams.gravity = Gravity.CENTER;
                        mediaViewGroup.setLayoutParams(widgetParams);
                    } else {
                        float width = DisplayUtil.getHeight(activity.getWindowManager().getDefaultDisplay());
                        int newWidth = (int) (fullArticle.getCCIArticleWidgetModel().getAspectRatio() * width);
                        LinearLayout.LayoutParams widgetParams = new LinearLayout.LayoutParams(newWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                        widgetParams.gravity = Gravity.CENTER;

                        mediaViewGroup.setLayoutParams(widgetParams);
                    }
                } else if (mediaPresence.hasImage) {
                    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        imageParams.gravity = Gravity.CENTER;
                        mediaViewGroup.setLayoutParams(imageParams);
                    } else {
                        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        imageParams.gravity = Gravity.CENTER;
                        mediaViewGroup.setLayoutParams(imageParams);
                    }
                }
                fullScreenViewContainer.addView(mediaViewGroup);
                MediaFullScreenController.INSTANCE.startFullScreenView(fullScreenViewContainer, mediaIndex);

                // The gallery is re-adapted after reparenting and keeps the image that was
                // showing.
                if (presenceInArticle.hasImage) {
                    if (pageHolder.imageGallery != null && pageHolder.imageGallery.getAdapter() != null) {
                        setupImageGallery(pageHolder, fullArticle, mediaIndex);

                    }
                }
                // Recording the container is what lets requestStoppingFullScreen act later.
                pageHolder.parentGroup = fullScreenViewContainer;


                Issue currentIssue = issue;
                // The analytics event reports the issue's current article, looked up by id, rather
                // than the article at mediaIndex.
                final Article currentArticle = currentIssue.getCCIArticleJsonModel().getCCIArticleModelById(currentIssue.getCurrentArticle().getId());
                AnalyticsHelper.Companion.reportArticleEvent(CCIEventContextEnum.CCIEventContextEmbedKitArticleView, CCIEventActionEnum.CCIEventActionEmbedKitArticleOpenFullscreenMediaGallery, currentArticle, currentIssue,
                        -1, Collections.emptyMap(), activity, "0");


            }
        }
    }

    @Override
    public void requestStoppingFullScreen(int mediaIndex) {
        ArticlePageViewHolder pageHolder = pageHolders.get(mediaIndex);

        ViewGroup containerOfFullScreenMedia = pageHolder.parentGroup;

        // Acts only after requestStartingFullScreen has set parentGroup for this page.
        if (containerOfFullScreenMedia != null) {

            // Legacy pages get their media group back into the article layout; other pages only
            // have the full-screen container removed.
            if (needsLegacyLayout(mediaIndex)) {

                Article fullArticle = issue.getCCIArticleJsonModel().getCCIArticleModelByIndex(mediaIndex);

                MediaViewGroup mediaViewGroup = pageHolder.mediaGroup;
                ViewGroup parentContainer = (ViewGroup) mediaViewGroup.getParent();
                if (parentContainer != null) {
                    // The layout transition is switched off while the group is removed, so the
                    // removal is not animated and the group can be re-added to captionLayout right
                    // away. The old transition is then put back.
                    LayoutTransition ot = parentContainer.getLayoutTransition();
                    parentContainer.setLayoutTransition(null);
                    parentContainer.removeView(mediaViewGroup);
                    parentContainer.setLayoutTransition(ot);
                }

                // remove the media view from the parent
                MediaFullScreenController.INSTANCE.requestFullScreenViewContainerToRemoveFullScreen(containerOfFullScreenMedia);

                if (this.getMediaPresence(mediaIndex).hasImage) {
                    if (pageHolder.imageGallery != null) {
                        setupImageGallery(pageHolder, fullArticle, mediaIndex);
                    }
                }

                if (pageHolder.captionLayout != null) {
                    ViewGroup.LayoutParams params = null;

                    MediaPresenceInArticle mediaPresence = new MediaPresenceInArticle(fullArticle.getCCIArticleWidgetModel() != null, !fullArticle.getCCIArticleImageModels().isEmpty());
                    if (mediaPresence.hasWidget) {
                        // Uses the same widget height as portrait full screen, e.g. 1080 / 1.5 =
                        // 720 px. params stays null when the article has no media, and the group
                        // keeps its current params.
                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.getWidth(activity.getWindowManager().getDefaultDisplay()) / fullArticle.getCCIArticleWidgetModel().getAspectRatio()));

                    } else if (mediaPresence.hasImage) {
                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    if (params != null)
                        mediaViewGroup.setLayoutParams(params);

                    // Index 0 puts the media group back above the text web view.
                    pageHolder.captionLayout.addView(mediaViewGroup, 0);
                }
            } else
                MediaFullScreenController.INSTANCE.requestFullScreenViewContainerToRemoveFullScreen(containerOfFullScreenMedia);

        }
    }

    @Override
    public void setMediaInOperation(boolean mediaInOperation) {
        this.mediaInOperation = mediaInOperation;

    }


}
