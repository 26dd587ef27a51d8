/*
 * Shows an issue's page spans as a horizontally scrolling strip of thumbnail views, one for each
 * position that PositionMapper produces, with a spacer at each end sized from the display width.
 * The constructor copies the issue's spans and builds the strip. notifyFullChange and
 * notifyPagesChanged edit that span list and then rebuild every thumbnail. selectThumbnail moves
 * the highlight and smooth-scrolls so the chosen thumbnail sits centered. navigationPanelScrolled
 * passes the offset to the page view controller, reapplies the bar height and posts a reusable
 * NavigationBarRunnable on the next animation frame.
 */
package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.replica;

import mapping.PositionMapper;

import runnables.NavigationBarRunnable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import listeners.LayoutChangeListener;

import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.activities.pageview.digital.Coordinates;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span.Thumbnail;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span.ThumbnailView;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;
import com.valtalia.enews.util.DisplayUtil;
import com.valtalia.enews.util.logger.TimberUtils;
import com.valtalia.lib.enews.R;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * This class displays replica version of pages within the issue in the navigation bar panel.
 * It loops through the list of page spans and creates a LinearLayout with all the thumbnails
 * by making the {@link ThumbnailView} factory method calls.
 */
@SuppressLint("ViewConstructor")
public class ReplicaThumbnailNavigationBarView extends HorizontalScrollView implements ThumbnailNavigationBar, ThumbnailViewContainer {

    public static final String TAG = ReplicaThumbnailNavigationBarView.class.getName();

    public final Issue issue;
    public LinearLayout thumbnailLayout;
    /**
     * Working copy of the issue's spans, indexed by span index; PositionMapper's map values index
     * into this list, so it must be updated before createThumbnails runs.
     */
    public final ArrayList<PageSpan> spans = new ArrayList<>();
    public Thumbnail selectedThumbnail;
    /**
     * Holds a span index (a value from positionMapper.map), not a strip position; createThumbnails
     * compares it against each mapped span index to decide which thumbnail to switch on.
     */
    public int selectedPosition = 0;
    public ThumbnailPageViewController pageViewController;
    public boolean thumbnailImagePending = true;
    /**
     * Keyed by strip position 0..n-1 in append order, which lets clearThumbnails walk keys 0 to
     * size-1 directly.
     */
    public final SparseArray<Thumbnail> thumbnailViews;

    /**
     * Created lazily on the first scroll and reused afterwards, so it stays null until
     * navigationPanelScrolled runs.
     */
    public NavigationBarRunnable scrubberUpdateTask;
    public final ThumbnailViewContainer parentContainer ;
    public final PositionMapper positionMapper;

    public ReplicaThumbnailNavigationBarView(Issue issue, ThumbnailViewContainer parent, ThumbnailPageViewController pageViewController) {
        super(parent.getContext());
        // Must be assigned before getNavigationBarHeight is called below, since the height is read
        // from this controller.
        this.pageViewController = pageViewController;
        this.issue = issue;
        this.parentContainer = parent;
        spans.addAll(issue.getSpans());

        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setBackgroundColor(getContext().getColor(R.color.scrubber_background_color));
        setPadding(0, 10, 0, 10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getNavigationBarHeight());
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        int key = this.issue.getThumbnailFiles().size();
        // The number of thumbnail files is only an initial capacity hint; the array grows with
        // however many positions the mapper yields.
        thumbnailViews = new SparseArray<>(key);
        thumbnailLayout = new LinearLayout(getContext());
        // Order matters: thumbnailLayout and positionMapper must both exist before
        // createThumbnails, which builds the mapper and adds children to the layout.
        positionMapper = new PositionMapper(this);
        createThumbnails();

        final LinearLayout.LayoutParams thumbnailLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, getNavigationBarHeight());
        thumbnailLayoutParams.gravity = Gravity.CENTER;
        thumbnailLayout.setLayoutParams(thumbnailLayoutParams);
        thumbnailLayout.setBackgroundColor(getContext().getColor(R.color.scrubber_background_color));
        thumbnailLayout.invalidate();
        addView(thumbnailLayout);
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 1));
    }

    /**
     * With isDestroyCall true the layout and controller references are also dropped, so no later
     * call that touches thumbnailLayout or the bar height may follow.
     */
    public final void clearThumbnails(boolean isDestroyCall) {
        thumbnailLayout.removeAllViews();
        if (isDestroyCall) {
            thumbnailLayout = null;
            pageViewController = null;
            selectedThumbnail = null;
        }
        final int sizeOfThumbnailViewsArray = thumbnailViews.size();
        for (int i = 0; i < sizeOfThumbnailViewsArray; i++) {
            // Relies on createThumbnails having appended keys 0..n-1 without gaps; get(i) is
            // looked up by key, not by index.
            thumbnailViews.get(i).recycle();
        }
        thumbnailViews.clear();
    }

    @Override
    public View accesibilityFocusActualItem() {
        // Adds one to skip the leading spacer view that createThumbnails inserts at child index 0.
        int position = selectedPosition + 1;
        View v = null;
        if (thumbnailLayout != null) {
            int size = thumbnailLayout.getChildCount();
            if (position >= 0 && position < size) {
                View view = thumbnailLayout.getChildAt(position);
                if (view instanceof ThumbnailView) {
                    v = ((ThumbnailView) view).getPageImage();
                }
            }
        }

        return v;
    }

    /**
     * Returns the scroll X that centers the thumbnail in this view; for example, left 1000, width
     * 200 and view width 1080 give 1000 + 100 - 540 = 560.
     */
    public final int getCenterOffset(Thumbnail thumbnail) {
        View view = (View)thumbnail;
        return view.getLeft() + (view.getWidth() / 2) - getWidth() / 2;
    }

    /**
     * Creates the thumbnail views and marks the currently selected one
     */
    public void createThumbnails() {

        clearThumbnails(false);

        positionMapper.build();

        ThumbnailView thumbnail;
        // Each strip position i maps to a span index; one position produces exactly one thumbnail,
        // whose kind comes from the span's first page.
        for (int i = 0; i < positionMapper.map.size(); i++) {
            int spanIndex = positionMapper.map.get(i);
            PageSpan span = spans.get(spanIndex);
            Page page = span.getPage(0);
            // Spreads take priority, then spans the mapper marked as single-page or interstitial
            // pages; all other spans use the normal layout.
            if (page.isSpread()) {
                thumbnail = ThumbnailView.spreadRow(this, issue, page.getIndex(), pageViewController);
            } else if (positionMapper.singlePageSpans.contains(spanIndex)
                    || issue.isInterstitialPage(page.getIndex())) {
                thumbnail = ThumbnailView.singleImageRow(this, issue, page.getIndex(), pageViewController);
            } else {
                thumbnail = ThumbnailView.normal(this, issue, page.getIndex(), pageViewController);
            }

            if (spanIndex == selectedPosition) {
                selectedThumbnail = thumbnail;
                selectedThumbnail.on();
            }

            thumbnailViews.append(i, thumbnail);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, getNavigationBarHeight());
            // An 8-pixel right margin separates neighbouring thumbnails.
            layoutParams.setMargins(0, 0, 8, 0);

            thumbnail.setLayoutParams(layoutParams);
            thumbnailLayout.addView(thumbnail);
        }
        // Spacer width is half the display minus half the first thumbnail's width, so the first
        // thumbnail can scroll to the center; with a 1080 display and a 200-wide thumbnail that is
        // 540 - 100 = 440.
        int emptyViewWidth = DisplayUtil.getWidth(((WindowManager) (getContext().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay()) / 2
                - (((View) thumbnailViews.get(0)).getWidth() / 2);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(emptyViewWidth, getNavigationBarHeight());
        ImageView emptyView = new ImageView(getContext());
        emptyView.setLayoutParams(layoutParams);
        ImageView trailingEmptyView = new ImageView(getContext());
        trailingEmptyView.setLayoutParams(layoutParams);
        // The same spacer params are used at both ends, so the last thumbnail can also reach the
        // center.
        thumbnailLayout.addView(emptyView, 0);
        thumbnailLayout.addView(trailingEmptyView);
    }

    @Override
    public void destroy() {
        this.clearAnimation();
        // Make sure runnable is killed prior to removing it and cleaning thumbnails. It exists only
        // once the panel has been scrolled.
        if (scrubberUpdateTask != null) {
            scrubberUpdateTask.setIsKilled(true);
            // The task is flagged as killed and removed before the thumbnails are recycled, so a
            // frame already queued does not act on cleared views.
            removeCallbacks(scrubberUpdateTask);
        }
        clearThumbnails(true);
    }

    @Override
    public int getNavigationBarHeight() {
        // Read from the controller each time, so the bar height follows whatever scrubber height
        // the controller currently reports.
        return pageViewController.getScrubberHeight();
    }

    /**
     * This method resizes and sets layout parameters to the navigation bar panel, and posts
     * a {@link NavigationBarRunnable} to update position of the thumbnails
     * when the panel is being scrolled.
     *
     * @param offset a value of the scroll offset
     */
    @Override
    public void navigationPanelScrolled(float offset) {
        // The offset goes to the controller first because the layout params below read the height
        // back from it.
        pageViewController.setScrubberOffset(offset);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getNavigationBarHeight());
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        // FrameLayout params are used because the inner layout's parent is this
        // HorizontalScrollView, a FrameLayout subclass.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, getNavigationBarHeight());
        thumbnailLayout.setLayoutParams(frameLayoutParams);

        if (scrubberUpdateTask == null) {
            scrubberUpdateTask = new NavigationBarRunnable(this, 2);
        }
        // Posting the same runnable again on each scroll defers the thumbnail update to the next
        // animation frame.
        postOnAnimation(scrubberUpdateTask);
    }

    @Override
    public void notifyFullChange() {
        // Clear spans section
        spans.clear();
        spans.addAll(issue.getSpans());
        this.createThumbnails();
    }

    @Override
    public void notifyPagesChanged(Page page, Coordinates location, boolean animate) {
        // Update spans section
        if (page != null) {
            if (location.vertical != 0) {
                // A nonzero vertical index inserts the page inside the existing span at the
                // horizontal index; zero creates a new one-page span at that index.
                spans.get(location.horizontal).add(location.vertical, page);
            } else {
                PageSpan newSpan = new PageSpan();
                newSpan.add(page);
                spans.add(location.horizontal, newSpan);
            }
        } else {
            if (location.vertical != 0) {
                // Removal mirrors insertion: nonzero vertical removes one page from the span, zero
                // removes the whole span.
                spans.get(location.horizontal).remove(location.vertical);
            } else {
                spans.remove(location.horizontal);
            }
        }

        // Re-create thumbnails
        this.createThumbnails();
        // After the rebuild, selectedThumbnail is whichever new thumbnail matched
        // selectedPosition, so the strip re-centers on it.
        smoothScrollTo(getCenterOffset(selectedThumbnail), 0);
    }

    @Override /* ThumbnailViewContainer */
    public void onThumbnailClicked(int targetSpanIndex) {
        parentContainer.onThumbnailClicked(targetSpanIndex);
    }

    @Override /* ThumbnailViewContainer */
    public void onThumbnailImageSet() {
        thumbnailImagePending = false;
    }

    @Override /* ThumbnailViewContainer */
    public void selectThumbnail(int newSelectedPosition) {
        if (selectedThumbnail != null) {
            selectedThumbnail.off();
        }
        selectedThumbnail = thumbnailViews.get(newSelectedPosition);
        try {
            selectedPosition = positionMapper.map.get(newSelectedPosition);
        }catch (NullPointerException exception){
            Timber.w(TimberUtils.processTimberLogMessage(issue.getCciObjectsJsonUrl() + " , InterstitialString = " + issue.getInterstitialString()));
            Timber.w(TimberUtils.processTimberLogMessage("horizontalIndex = " + newSelectedPosition + ", issue.currentPage.id = "
                    + issue.getCurrentPage().getId() + ", issue.currentPage.index = " + issue.getCurrentPage().getIndex())
                    + ", currentSelectedThumbnailPos " + selectedPosition);
            Timber.w(TimberUtils.processTimberLogMessage("singlePageSize, issue.getSpans().size() : " + positionMapper.singlePageSpans.size())
                    + ", " + issue.getSpans().size());
            Timber.w(TimberUtils.processTimberLogMessage("mPositionMapper.map : " + positionMapper.map.toString()));
            throw exception;
        }
        // The lookup can return null for a key with no thumbnail, in which case nothing is
        // highlighted or scrolled.
        if (selectedThumbnail != null) {
            selectedThumbnail.on();
            smoothScrollTo(getCenterOffset(selectedThumbnail), 0);
        }
    }

    @Override
    public void selectSubThumbnail(int targetSpanIndex) {}

}
