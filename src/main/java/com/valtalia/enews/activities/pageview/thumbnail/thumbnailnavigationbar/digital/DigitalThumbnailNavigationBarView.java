/*
 * A horizontal scrubber that lays out one vertical thumbnail pager per page span of an issue,
 * skipping spans whose first page is interstitial. createThumbnails rebuilds the whole strip from
 * the spans list and stores each pager in spanViews under its span index. Two blank padding views
 * frame the pagers, sized so the first span can sit at the centre of the screen. Selection goes
 * through selectThumbnail and selectSubThumbnail; when the target pager does not exist yet, the
 * index is kept in a pending field and replayed during the next rebuild. Page insertions and
 * removals edit spans in place and then trigger a full rebuild, while destroy releases everything
 * and nulls the controller.
 */
package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital;

import runnable.NavigationBarRunnable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.media2.session.b2;

import listener.LayoutChangeListener;

import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.activities.pageview.digital.Coordinates;
import com.valtalia.enews.activities.pageview.thirdparty.slidinguppanel.SlidingUpPanelLayout;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span.SpanViewPager;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span.ThumbnailSpan;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span.ThumbnailView;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;
import com.valtalia.enews.util.DisplayUtil;
import com.valtalia.lib.enews.R;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
@SuppressLint("ViewConstructor")
@Instrumented
public class DigitalThumbnailNavigationBarView extends HorizontalScrollView implements
        ThumbnailNavigationBar,
        ThumbnailViewContainer {

    /**
     * Spans left after interstitial filtering; an index into this list is both the horizontal
     * coordinate used by notifyPagesChanged and the key used in spanViews.
     */
    public final ArrayList<PageSpan> spans = new ArrayList<>();
    public final Context context;
    public final Display display;
    public final ThumbnailViewContainer container;
    /**
     * Pager views keyed by span index 0..n-1, refilled by createThumbnails and emptied by
     * releaseThumbnails.
     */
    public final SparseArray<ThumbnailSpan> spanViews;
    public final NavigationBarRunnable scrollRunnable = new NavigationBarRunnable(this, 1);
    public int selectedSpanIndex = 0;
    /**
     * The span to select once its view exists; -1 means none. Because it starts at 0, the first
     * build selects span 0.
     */
    public int pendingSpanIndex = 0;
    /**
     * The sub-thumbnail to select in the selected span once that span exists; -1 means none.
     */
    public int pendingSubThumbnailIndex = -1;
    /**
     * The last position passed to selectThumbnail, set even when its view was missing;
     * createThumbnails animates selection only on this span.
     */
    public int selectedThumbnailIndex = -1;
    /**
     * One sub-index reused for every span on rebuild, reset to 0 for any span too short to hold
     * it.
     */
    public int selectedSubThumbnailIndex = 0;
    /**
     * Set from removePage in notifyPagesChanged so the rebuild it triggers does not animate the
     * selection; cleared once the last span is built.
     */
    public boolean skipSelectionAnimation = false;
    public boolean awaitingFirstImage = true;
    public LinearLayout thumbnailStrip;
    public ThumbnailPageViewController pageViewController;

    public DigitalThumbnailNavigationBarView(
            Issue issue,
            ThumbnailViewContainer container,
            ThumbnailPageViewController pageViewController) {
        super(container.getContext());

        // Assigned first because getNavigationBarHeight and createThumbnails, both called later in
        // this constructor, read it.
        this.pageViewController = pageViewController;

        setFillViewport(true);

        this.context = container.getContext();
        this.container = container;

        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        // Some issues contain interstitial pages. Remove them from span collection.
        ArrayList<PageSpan> filteredSpans = new ArrayList<>();
        for (int i = 0; i < issue.getSpans().size(); i++) {
            if (!issue.isInterstitialPage(issue.getSpans().get(i).getPage(0))) {
                filteredSpans.add(issue.getSpans().get(i));
            }
        }
        spans.addAll(filteredSpans);

        spanViews = new SparseArray<>(6);

        setBackgroundColor(this.getContext().getColor(R.color.scrubber_background_color));
        setPadding(0, TOP_PADDING, 0, TOP_PADDING);

        // The display must be set before createThumbnails, which sizes the padding views from its
        // width.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                getNavigationBarHeight()
        );

        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);
        setFillViewport(true);
        thumbnailStrip = new LinearLayout(context);

        thumbnailStrip.setOrientation(LinearLayout.HORIZONTAL);
        createThumbnails();
        lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                getNavigationBarHeight()
        );
        lp.gravity = Gravity.CENTER;
        thumbnailStrip.setLayoutParams(lp);
        thumbnailStrip.setBackgroundColor(0xCC000000);

        thumbnailStrip.invalidate();

        addView(thumbnailStrip);

        // Called on every global layout pass of this view tree.
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 0));
    }

    /**
     * Empties the strip and recycles every span pager. With flush it also drops the controller and
     * the strip, which createThumbnails needs, so flush is only for teardown.
     */
    public final void releaseThumbnails(boolean flush) {
        this.thumbnailStrip.removeAllViews();
        if (flush) {
            pageViewController = null;
            thumbnailStrip = null;
        }
        // createThumbnails puts keys 0..size-1 with no gaps, so get(i) reaches each pager.
        for (int i = 0; i < spanViews.size(); i++) {
            spanViews.get(i).recycle();
        }
        spanViews.clear();
    }

    @Override
    public View accesibilityFocusActualItem() {
        // Child 0 is the left padding view, so span i sits at child i + 1.
        return ((ThumbnailView) thumbnailStrip.getChildAt(selectedThumbnailIndex + 1)).getPageImage();
    }

    public void createThumbnails() {
        // The rebuild starts from an empty strip, so repeated calls never duplicate views.
        releaseThumbnails(false);
        for (int i = 0; i < spans.size(); i++) {
            int subItem = selectedSubThumbnailIndex;
            // Example: with a shared sub-index of 2, a span of 2 pages starts at sub-index 0
            // instead.
            if (subItem >= spans.get(i).size()) {
                subItem = 0;
            }
            ThumbnailSpan span = new SpanViewPager(
                    context,
                    i,
                    spans.get(i),
                    this,
                    pageViewController,
                    subItem,
                    i == selectedThumbnailIndex && !skipSelectionAnimation
            );

            // The width is that of the widest page in the span, the height fills the bar, and an 8
            // px gap follows each span.
            int width = this.getPageWidth(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            lp.setMargins(0, 0, HORIZONTAL_GAP_BETWEEN_THUMBNAILS, 0);
            thumbnailStrip.addView((View) span, lp);
            spanViews.put(i, span);

            // Replays a selection requested before this span existed; selectThumbnail then sets
            // pendingSpanIndex to -1, so the replay happens only once.
            if (pendingSpanIndex == i) {
                selectThumbnail(pendingSpanIndex);
                if (pendingSubThumbnailIndex != -1) {
                    selectSubThumbnail(pendingSubThumbnailIndex);
                }
            }

            // Reset skipSelectionAnimation flag. We reset it only
            // after the last span thumbnail is created. The reason for this is
            // that each span has only one selected thumbnail.
            if (i == spans.size() - 1) {
                skipSelectionAnimation = false;
            }
        }

        // Add left and right padding
        int paddingViewWidth = (DisplayUtil.getWidth(this.display) / 2) - ((spans.isEmpty() ? 0 : this.getPageWidth(0)) / 2);
        int paddingViewHeight = getNavigationBarHeight();
        ImageView leftPaddingView = new ImageView(this.context);
        ImageView rightPaddingView = new ImageView(this.context);
        // Both padding views share one params instance, so they always have the same size.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(paddingViewWidth, paddingViewHeight);
        leftPaddingView.setLayoutParams(lp);
        rightPaddingView.setLayoutParams(lp);

        // Inserted at index 0 after the spans are added, which shifts every span to child index i
        // + 1.
        thumbnailStrip.addView(leftPaddingView, 0);
        thumbnailStrip.addView(rightPaddingView);
        LogInstrumentation.d(
                "com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.DigitalThumbnailNavigationBarView",
                " TOTAL:" + thumbnailStrip.getChildCount());
    }

    @Override
    public void destroy() {
        // The runnable is flagged and its pending posts from navigationPanelScrolled are removed
        // before the strip and the controller are released.
        this.clearAnimation();
        scrollRunnable.setIsKilled(true);
        removeCallbacks(scrollRunnable);
        releaseThumbnails(true);
    }

    @Override
    public int getNavigationBarHeight() {
        // Reads the controller on every call, so it cannot be used after destroy has nulled it.
        return pageViewController.getScrubberHeight();
    }

    // region Pages Events
    public int getPageWidth(int position) {
        long calculatedWidth = 0;

        for (Page page : spans.get(position).getPages()) {
            WidthAndHeight widthAndHeight = pageViewController.calculateDimensionsOfDigitalThumbnail(page);
            calculatedWidth = Math.max(calculatedWidth, widthAndHeight.width);
        }

        return (int) calculatedWidth;
    }

    @Override
    public void navigationPanelScrolled(float ratio) {
        // Passes the ratio on first, then reads the bar height again for both the bar and the
        // strip.
        pageViewController.setScrubberOffset(ratio);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getNavigationBarHeight());
        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);

        // The strip takes FrameLayout params because HorizontalScrollView is a FrameLayout.
        FrameLayout.LayoutParams stripLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, getNavigationBarHeight());
        thumbnailStrip.setLayoutParams(stripLp);

        // Runs the scroll runnable on the next animation frame.
        postOnAnimation(scrollRunnable);
    }
    // endregion

    @Override
    public void notifyFullChange() {
        createThumbnails();
    }

    @Override
    public void notifyPagesChanged(Page page, Coordinates pageCoordinates, boolean removePage) {
        // A non-null page is inserted and a null page removes. A vertical of 0 addresses a whole
        // span at index horizontal, and any other vertical addresses a page inside that span. For
        // example, horizontal 3 and vertical 0 with a page create a new one-page span at index 3
        // and shift later spans right.
        if (page != null) {
            if (pageCoordinates.vertical != 0) {
                spans.get(pageCoordinates.horizontal).add(pageCoordinates.vertical, page);
            } else {
                PageSpan newSpan = new PageSpan();
                newSpan.add(page);
                spans.add(pageCoordinates.horizontal, newSpan);
            }
        } else {
            if (pageCoordinates.vertical != 0) {
                spans.get(pageCoordinates.horizontal).remove(pageCoordinates.vertical);
            } else {
                spans.remove(pageCoordinates.horizontal);
            }
        }
        // removePage only sets the animation flag; whether to insert or remove is decided by
        // whether page is null.
        this.skipSelectionAnimation = removePage;
        createThumbnails();
        invalidate();
    }

    @Override
    public void onThumbnailClicked(int thumbnailIndex) {

        LogInstrumentation.d(
                "com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.DigitalThumbnailNavigationBarView",
                " onThumbnailClicked : " + Integer.toString(thumbnailIndex));

        // The click is handled after HIDE_REVEAL_ANIMATION_DURATION, 300 ms, on this view's
        // message queue.
        postDelayed(
                new b2(this, thumbnailIndex, 1),
                HIDE_REVEAL_ANIMATION_DURATION
        );
    }

    @Override
    public void onThumbnailImageSet() {
        // Called through a span pager once a thumbnail image has been set.
        awaitingFirstImage = false;
    }

    @Override
    public void selectThumbnail(int position) {
        // selectedThumbnailIndex is updated even when the view is missing, so the next rebuild
        // knows which span to animate.
        ThumbnailSpan item = spanViews.get(position);
        selectedThumbnailIndex = position;
        if (item != null) {
            // The old span is looked up before selectedSpanIndex moves, so its highlight can be
            // switched off.
            ThumbnailSpan oldSpan = spanViews.get(selectedSpanIndex);
            selectedSpanIndex = position;
            if (oldSpan != null) {
                oldSpan.off();
            }
            item.on();
            invalidate();
            pendingSpanIndex = -1;
        } else {
            // With no view yet, createThumbnails calls this again when it builds span position.
            pendingSpanIndex = position;
        }

        // Any selection collapses an expanded scrubber panel.
        if (pageViewController.getScrubberPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            pageViewController.setScrubberPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @Override
    public void selectSubThumbnail(int position) {
        // Always acts on the currently selected span, so selectThumbnail must run first to target
        // a different span.
        ThumbnailSpan selectedSpan = spanViews.get(selectedSpanIndex);
        selectedSubThumbnailIndex = position;
        if (selectedSpan != null) {
            // The old highlight goes off before the pager scrolls and highlights the new position.
            selectedSpan.off();
            selectedSpan.scrollTo(position);
            selectedSpan.on(position);
            pendingSubThumbnailIndex = -1;
        } else {
            // Replayed by createThumbnails right after it reselects the pending span.
            pendingSubThumbnailIndex = position;
        }

        if (pageViewController.getScrubberPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            pageViewController.setScrubberPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }
}
