/*
 * A FrameLayout that shows the thumbnail of one page, two facing pages, or one spread page in the
 * thumbnail navigation bar. A constructor inflates the row layout, starts loading each thumbnail
 * off the main thread, attaches click listeners and registers with Notifier for file and page
 * download events. Those events post callbacks to the UI thread and set the per-page downloaded
 * flags. The flags set at construction decide which image view gets the selection border and which
 * page indices on() reports to PageSharingManager. Listeners and image subscriptions are released
 * in onDetachedFromWindow and recycle, and the static release helpers can drop listeners earlier.
 */
package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer;
import com.valtalia.enews.events.notification.FileDownloadedListener;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.events.notification.PageDownloadedListener;
import com.valtalia.enews.manager.PageSharingManager;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.lib.enews.R;

import callbacks.ArticleDetailsWebViewCallbackProvider;
import callbacks.ModuleDefinitionsB;
import callbacks.ModuleDefinitionsC;
import callbacks.ModuleDefinitionsD;
import callbacks.ModuleDefinitionsE;
import callbacks.HotKeywordChipsContent;
import callbacks.ModuleDefinitionsG;
import callbacks.NotificationPermissionCallback;
import callbacks.PodcastCardUIComposeUpdater;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

@SuppressLint("ViewConstructor")
public class ThumbnailView extends FrameLayout implements FileDownloadedListener, PageDownloadedListener, Thumbnail {

    public static final int defaultPage = 0;

    public final ThumbnailViewContainer container;
    public final ThumbnailPageViewController controller;

    public final Issue issue;
    /**
     * Each loadThumbnail call overwrites these, so in a two-page row they end up holding the right
     * page's dimensions, because that page is loaded last.
     */
    public long bitmapWidth, bitmapHeight;

    /**
     * isSpread and hasSpreadPage are set only by the spread-layout constructor.
     */
    public boolean isSpread = false; // is a spread page
    public int spreadPageIndex;
    public boolean hasSpreadPage = false;

    /**
     * Toggled by on() and off() and read by updateBorder to pick the visible or invisible border.
     */
    public boolean selected = false;

    public boolean hasRightPage = false; // page has a right page
    public int rightPageIndex;
    /**
     * Set in pageDownloaded and read by the static release helpers to decide when a two-page row
     * can stop listening.
     */
    public boolean rightPageDownloaded = false;

    public boolean hasLeftPage = false; // page has a left page
    public int leftPageIndex;
    public boolean leftPageDownloaded = false;

    /**
     * Holds only the most recent load, while loadSubscriptions keeps every load started by this
     * view.
     */
    public Disposable loadSubscription;
    private final CompositeDisposable loadSubscriptions = new CompositeDisposable();

    public ImageView pageImage = null;

    /**
     * The boolean argument selects the spread-layout constructor, so this always builds a
     * spread-layout row; isSpread only decides whether the right-hand margin is added.
     */
    public static ThumbnailView digitalRow(ThumbnailViewContainer container, Issue issue, int pageIndex, boolean isSpread, ThumbnailPageViewController controller) {
        return new ThumbnailView(container, issue, pageIndex, isSpread, controller);
    }

    /**
     * Spread-layout row with no right-hand margin.
     */
    public static ThumbnailView spreadRow(ThumbnailViewContainer container, Issue issue, int pageIndex, ThumbnailPageViewController controller) {
        return new ThumbnailView(container, issue, pageIndex, false, controller);
    }

    /**
     * The null literal binds to the Integer rightPageIndex overload, so this gives the normal
     * layout with only the left image loaded.
     */
    public static ThumbnailView singleImageRow(ThumbnailViewContainer container, Issue issue, int pageIndex, ThumbnailPageViewController controller) {
        return new ThumbnailView(container, issue, pageIndex, null, controller);
    }

    public static ThumbnailView normal(ThumbnailViewContainer container, Issue issue, int pageIndex, ThumbnailPageViewController controller) {
        // Pairs pageIndex with the next page, e.g. 4 shows pages 4 and 5; pageIndex + 1 must exist
        // in the issue, since loadThumbnail fetches it from the page list.
        return new ThumbnailView(container, issue, pageIndex, pageIndex + 1, controller);
    }

    /**
     * constructor
     *
     * @param rightPageIndex can be null if single image
     */
    @SuppressWarnings("ConstantConditions")
    public ThumbnailView(ThumbnailViewContainer container, Issue issue, Integer leftPageIndex, Integer rightPageIndex, ThumbnailPageViewController controller) {
        super(container.getContext());
        this.container = container;
        this.issue = issue;
        this.controller = controller;

        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // Inflating with this view as root attaches the layout as children, which findViewById
        // below depends on.
        inflate(container.getContext(), R.layout.thumbnailrownormal, this);

        setFocusable(true);
        setFocusableInTouchMode(true);

        // load images
        loadThumbnail(issue, leftPageIndex, R.id.leftImageView);

        // leftPageIndex is auto-unboxed here and in loadThumbnail, so it must not be null; only
        // the right index is optional.
        findViewById(R.id.leftImageView).setOnClickListener(new ModuleDefinitionsC(container, leftPageIndex));
        this.leftPageIndex = leftPageIndex;
        hasLeftPage = true;

        if (rightPageIndex != null) {
            loadThumbnail(issue, rightPageIndex, R.id.rightImageView);
            findViewById(R.id.rightImageView).setOnClickListener(new ModuleDefinitionsC(container, rightPageIndex));
            this.rightPageIndex = rightPageIndex;
            hasRightPage = true;
        }

        // Must follow the has-page flags, because setBorder chooses its target view from them;
        // selected is still false, so the invisible border is applied.
        updateBorder();

        // Stays registered until onDetachedFromWindow, recycle or a release helper removes it.
        Notifier.addFileDownloadListener(this);
        Notifier.addPageDownloadedListener(this);
        invalidate();
        requestLayout();
    }

    /**
     * constructor
     *
     * @param singleMargin    if true, adds a margin to a single-page image spread row on the right side
     */
    public ThumbnailView(ThumbnailViewContainer container, Issue issue, Integer spreadPageIndex, boolean singleMargin, ThumbnailPageViewController controller) {
        super(container.getContext());
        this.container = container;
        this.issue = issue;
        this.spreadPageIndex = spreadPageIndex;
        this.controller = controller;
        this.hasSpreadPage = true;
        this.isSpread = true;

        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        inflate(container.getContext(), R.layout.thumbnailrowspread, this);

        setFocusable(true);
        setFocusableInTouchMode(true);
        // The spread flags are already set, so setBorder targets imageView.
        updateBorder();

        if (singleMargin) {
            View imageView = findViewById(R.id.imageView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Converts the thumbnail width to pixels and floors it, e.g. width 60 at density 2.0
            // gives a 120 px right margin.
            int marginRight = (int) Math.floor(
                    controller.calculateDimensionsOfDigitalThumbnail(issue.getPages().get(spreadPageIndex)).width
                            * container.getContext().getResources().getDisplayMetrics().density);

            params.setMargins(0, 0, marginRight, 0);
            // With left gravity the image keeps to the left and the margin leaves blank space to
            // its right.
            params.gravity = Gravity.LEFT;

            imageView.setLayoutParams(params);
        }

        loadThumbnail(issue, spreadPageIndex, R.id.imageView);
        findViewById(R.id.imageView).setOnClickListener(new ModuleDefinitionsC(container, spreadPageIndex));

        Notifier.addFileDownloadListener(this);
        Notifier.addPageDownloadedListener(this);
    }


    /**
     * load the thumbnail image
     */
    public final void loadThumbnail(Issue issue, int pageIndex, int imageViewId) {
        // An index outside the page list throws here, before any state is changed.
        Page page = issue.getPages().get(pageIndex);

        String thumbnailName = page.getThumbnail();
        // Builds a file URI from the path of the thumbnail file within the issue.
        Uri thumbnailUri = Uri.parse("file://" + issue.getFile(thumbnailName).getPath());

        ThumbnailNavigationBar.WidthAndHeight widthAndHeight = controller.calculateDimensionsOfDigitalThumbnail(page);
        bitmapHeight = widthAndHeight.height;
        bitmapWidth = widthAndHeight.width;

        // The dimensions are stored even when this returns early, but then no image is loaded into
        // the view.
        if (controller.isContextNull() || (bitmapHeight <= 0 || bitmapWidth <= 0)) {
            return;
        }

        final ImageView currImageView = (ImageView) findViewById(imageViewId);

        // Decoding runs on the io scheduler and the result is delivered on the main thread, where
        // views may be touched. Each call replaces loadSubscription, and every load is also kept
        // in loadSubscriptions.
        loadSubscription = Observable.fromCallable(new ArticleDetailsWebViewCallbackProvider(this, thumbnailUri, issue, thumbnailName, pageIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModuleDefinitionsB(this, currImageView, issue, thumbnailName, pageIndex),
                        new callbacks3.CallbackConsumer(17));
        // Keeping every load in the composite lets onDetachedFromWindow cancel all pending loads,
        // not only the latest one.
        loadSubscriptions.add(loadSubscription);
    }

    // draws the thumbnail overlay on top of the given bitmap
    public final Bitmap addOverlay(Bitmap bitmap) {
        // Layers are drawn in array order, so the overlay drawable is painted over the page
        // bitmap.
        Drawable[] layers = {new BitmapDrawable(getResources(), bitmap),
                ContextCompat.getDrawable(getContext(), R.drawable.thumbnail_overlay)};
        // Draws into a new ARGB_8888 bitmap of the same size, so the input bitmap is left
        // unchanged and both belong to the caller.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        layerDrawable.draw(new Canvas(result));
        return result;
    }

    public static void releaseFileListenerIfIdle(ThumbnailView thumbnailView) {
        // Single-page and spread rows stop listening for file downloads as soon as this is called,
        // while a two-page row waits until both of its pages are flagged as downloaded.
        if ((thumbnailView.hasLeftPage && !thumbnailView.hasRightPage) ||
                (!thumbnailView.hasLeftPage && thumbnailView.hasRightPage) ||
                (thumbnailView.isSpread)) {
            Notifier.removeFileDownloadListener(thumbnailView);
        } else if (thumbnailView.hasRightPage && thumbnailView.hasLeftPage && thumbnailView.rightPageDownloaded && thumbnailView.leftPageDownloaded) {
            Notifier.removeFileDownloadListener(thumbnailView);
        }
    }

    @Override
    public void fileDownloaded(String issueId, String thumbnailName) {
        // Events for other issues are ignored.
        if (!issueId.equals(issue.getId())) {
            return;
        }
        // The cast requires the view's context to be an Activity; the posted callbacks get only a
        // weak reference to it.
        WeakReference<Activity> activityWeakReference = new WeakReference<Activity>((Activity) getContext());
        // The three checks are independent, so a file name matching several of this row's pages
        // posts a callback for each.
        if (hasRightPage && hasThumbnail(rightPageIndex, thumbnailName)) {
            post(new ModuleDefinitionsD(this, activityWeakReference));
        }
        if (hasLeftPage && hasThumbnail(leftPageIndex, thumbnailName)) {
            post(new ModuleDefinitionsE(this, activityWeakReference));
        }
        if (hasSpreadPage && hasThumbnail(spreadPageIndex, thumbnailName)) {
            post(new HotKeywordChipsContent(this, activityWeakReference));
        }
    }


    // checks if the page index has a thumbnail with the supplied filename
    public final boolean hasThumbnail(int pageIndex, String thumbnailFileName) {
        String currentThumbnail = issue.getPages().get(pageIndex).getThumbnail();
        // A page with a null or empty thumbnail name never matches.
        return !TextUtils.isEmpty(currentThumbnail) && currentThumbnail.equals(thumbnailFileName);

    }

    public static void releasePageListenerIfIdle(ThumbnailView thumbnailView) {
        int leftPageIndex = thumbnailView.leftPageIndex;
        boolean hasRightPage = thumbnailView.hasRightPage;
        Issue issue = thumbnailView.issue;
        // Like releaseFileListenerIfIdle, but each case also requires issue.hasResourcesForPage
        // for the pages the row shows.
        if ((thumbnailView.hasLeftPage && !hasRightPage && issue.hasResourcesForPage(leftPageIndex)) ||
                (!thumbnailView.hasLeftPage && hasRightPage && issue.hasResourcesForPage(thumbnailView.rightPageIndex)) ||
                (thumbnailView.isSpread && issue.hasResourcesForPage(thumbnailView.spreadPageIndex))) {
            Notifier.removePageDownloadedListener(thumbnailView);
        } else if (hasRightPage && thumbnailView.hasLeftPage && thumbnailView.rightPageDownloaded && thumbnailView.leftPageDownloaded) {
            if (thumbnailView.rightPageDownloaded && thumbnailView.leftPageDownloaded
                    && issue.hasResourcesForPage(thumbnailView.rightPageIndex) && issue.hasResourcesForPage(leftPageIndex)) {
                Notifier.removePageDownloadedListener(thumbnailView);
            }
        }
    }

    @Override
    public void pageDownloaded(String issueId, int pageIndex) {
        // Comparing in this order means a null issueId is simply ignored.
        if (!issue.getId().equals(issueId)) {
            return;
        }
        Activity activity = (Activity) getContext();
        if (hasRightPage && rightPageIndex == pageIndex) {
            // The flag is set before the callback is posted, so a release helper run later sees
            // it; spread pages have no such flag.
            rightPageDownloaded = true;
            post(new ModuleDefinitionsG(this, activity, pageIndex));
        }
        if (hasLeftPage && leftPageIndex == pageIndex) {
            leftPageDownloaded = true;
            post(new NotificationPermissionCallback(this, activity, pageIndex));
        }
        if (hasSpreadPage && spreadPageIndex == pageIndex) {
            post(new PodcastCardUIComposeUpdater(this, activity, pageIndex));
        }
    }

    /** selector method */

    public final void updateBorder() {
        if (selected) {
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.thumbnail_border);
            // Converts 2 dp to pixels with rounding, e.g. density 3.0 gives 6.5, truncated to 6.
            int strokeWidth = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
            // The selected stroke colour comes from the embed kit settings, while the unselected
            // branch keeps the same stroke width in transparent.
            int strokeColor = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getScrubberSelectionColor();
            gradientDrawable.setStroke(strokeWidth, strokeColor);
            setBorder(R.drawable.thumbnail_border);
        } else {
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.thumbnail_border_invisible);
            int strokeWidth = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
            int strokeColor = Color.parseColor("#00000000"); //transparent
            gradientDrawable.setStroke(strokeWidth, strokeColor);
            setBorder(R.drawable.thumbnail_border_invisible);
        }
    }

    /**
     * A row with only one side borders that image, a spread row borders imageView, and a two-page
     * row borders the wrapper around both images.
     */
    private void setBorder(int resource) {
        boolean left = hasLeftPage;
        boolean right = hasRightPage;
        if (right && !left) {
            findViewById(R.id.rightImageView).setBackgroundResource(resource);
        } else if (left && !right) {
            findViewById(R.id.leftImageView).setBackgroundResource(resource);
        } else if (isSpread) {
            findViewById(R.id.imageView).setBackgroundResource(resource);
        } else {
            findViewById(R.id.thumbnail_wrapper).setBackgroundResource(resource);
        }
    }

    @Override
    public void on() {
        selected = true;
        // Clears earlier selected indices so only this row's pages stay selected: the spread page,
        // or left then right.
        PageSharingManager.INSTANCE.reset();

        if (isSpread) {
            PageSharingManager.INSTANCE.addSelectedPageIndex(spreadPageIndex);
        } else {
            if (hasLeftPage) {
                PageSharingManager.INSTANCE.addSelectedPageIndex(leftPageIndex);
            }
            if (hasRightPage) {
                PageSharingManager.INSTANCE.addSelectedPageIndex(rightPageIndex);
            }
        }
        updateBorder();
    }

    @Override
    public void off() {
        // Leaves PageSharingManager unchanged; the next on() call resets it.
        selected = false;
        updateBorder();
    }

    public long getBitmapWidth() {
        return bitmapWidth;
    }

    public long getBitmapHeight() {
        return bitmapHeight;
    }

    public ImageView getPageImage() {
        return pageImage;
    }

    public void setPageImage(ImageView pageImage) {
        this.pageImage = pageImage;
    }


    /* lifecycle handling */

    @Override
    public void onDetachedFromWindow() {
        Notifier.removeFileDownloadListener(this);
        Notifier.removePageDownloadedListener(this);
        // The composite is cleared after the dispose, which also disposes any earlier loads.
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            loadSubscription.dispose();
        }
        loadSubscriptions.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public void recycle() {
        // Ids missing from the inflated layout return null and are skipped, so this works for both
        // the normal and spread layouts.
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        if (imageView != null) {
            recycleImageView(imageView);
        }

        imageView = (ImageView) findViewById(R.id.leftImageView);
        if (imageView != null) {
            recycleImageView(imageView);
        }

        imageView = (ImageView) findViewById(R.id.rightImageView);
        if (imageView != null) {
            recycleImageView(imageView);
        }

        // Unregistering here also covers views that are recycled without being detached.
        Notifier.removeFileDownloadListener(this);
        Notifier.removePageDownloadedListener(this);
    }

    public static void recycleImageView(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (imageView.getDrawable() != null) {
            ((BitmapDrawable) imageView.getDrawable()).getBitmap().recycle();
            imageView.getDrawable().setCallback(null);
        }
        // Clearing the drawable keeps the view from drawing the recycled bitmap.
        imageView.setImageDrawable(null);
        imageView.getResources().flushLayoutCache();
        imageView.destroyDrawingCache();
    }
}
