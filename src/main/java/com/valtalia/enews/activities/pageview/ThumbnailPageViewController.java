/*
 * Sizes and drives the thumbnail scrubber shown in a sliding-up panel for one issue. The
 * constructor turns fixed dp values into pixel sizes, picks a model page size from the issue,
 * computes the tallest span height and stores the anchor height as a fraction of screen height in
 * scrubberOffset. setScrubberOffset later changes that fraction, and getScrubberHeight and
 * calculateDimensionsOfDigitalThumbnail read it back to grow thumbnails as the panel is pulled up.
 * Page and coordinate changes are mapped to scrubber cells and passed to the
 * ThumbnailNavigationBar, which must be set through setThumbnailNavigationView before the calls
 * that use it. The context is held weakly and the sizing methods dereference it, so none of them
 * may run after destroy clears it.
 */
package com.valtalia.enews.activities.pageview;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;

import com.valtalia.enews.activities.pageview.digital.Coordinates;
import com.valtalia.enews.activities.pageview.thirdparty.slidinguppanel.SlidingUpPanelLayout;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.DisplayUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class ThumbnailPageViewController {
    public WeakReference contextRef;
    /**
     * Set as soon as slideUp starts and cleared as soon as slideDown starts, not when their
     * animations end.
     */
    public boolean shown = false;
    /**
     * Panel height as a fraction of display height. It starts at the anchor fraction and is
     * replaced through setScrubberOffset.
     */
    public float scrubberOffset;
    /**
     * 500dp in pixels; it caps maxSpanHeight.
     */
    public final int maximumWidth;
    public final int thumbnailWidth;
    public final int digitalAdjustedHeight;
    public final int thumbnailHeight;
    public final ThumbnailNavigationBar.WidthAndHeight modelPageSize;
    /**
     * Last coordinates sent to the bar, kept so that a later call without a page can clear them
     * once.
     */
    public Coordinates lastCoordinates;
    public final Issue issue;
    public SlidingUpPanelLayout slidingPanel;
    public boolean singleRowScrubber = false;


    public static final int SLIDING_ANIMATION_DURATION = 700;


    /**
     * Header height plus one thumbnail row for each page of the largest span, capped at
     * maximumWidth; with a single-row scrubber it is just one thumbnail height.
     */
    public final int maxSpanHeight;

    public ThumbnailNavigationBar thumbnailNavigationBar;


    public ThumbnailPageViewController(Issue issue, WeakReference<Context> contextRef, SlidingUpPanelLayout slidingUpPanelLayout) {
        super();

        this.issue = issue;
        this.contextRef = contextRef;
        this.singleRowScrubber = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isSingleRowOverviewScrubberEnabled();
        this.slidingPanel = slidingUpPanelLayout;
        this.maximumWidth = DisplayUtil.getPixelFromDP(((Context)this.contextRef.get()).getResources().getDisplayMetrics(), 500);
        int scrubberSize = singleRowScrubber ? 150 : 200;
        // Scrubber base height: a digital multi-row issue gives 200dp minus 55dp, which is 145dp;
        // otherwise it is 150dp for a single-row scrubber or 200dp for a multi-row one.
        this.digitalAdjustedHeight =  (issue.isDigital() && !singleRowScrubber ? DisplayUtil.getPixelFromDP(((Context)this.contextRef.get()).getResources().getDisplayMetrics(), scrubberSize) - DisplayUtil.getPixelFromDP(((Context)this.contextRef.get()).getResources().getDisplayMetrics(), 55)  :  DisplayUtil.getPixelFromDP(((Context)this.contextRef.get()).getResources().getDisplayMetrics(), scrubberSize));
        // Thumbnail base width is 130dp in a single row and 100dp when rows stack, where it grows
        // later with the scrubber height.
        this.thumbnailWidth = singleRowScrubber 
        	?  DisplayUtil.getPixelFromDP(((Context)this.contextRef.get()).getResources().getDisplayMetrics(), 130) 
        	:  DisplayUtil.getPixelFromDP(((Context)this.contextRef.get()).getResources().getDisplayMetrics(), 100);
        this.thumbnailHeight =  DisplayUtil.getPixelFromDP(((Context)this.contextRef.get()).getResources().getDisplayMetrics(), 180);

        if (!issue.hasModelPageSizes()) {
            ThumbnailNavigationBar.WidthAndHeight modelPageSize = null;

            // first page that is not a spread presented as a single
            for (Page p : issue.getPages()) {
                if (!p.isSpread() || !p.getPresentAsSingle()) {
                    modelPageSize = new ThumbnailNavigationBar.WidthAndHeight((int) p.getWidth(), (int) p.getHeight());
                    break;
                }
            }

            // Every page is a spread shown as a single, so half of the first page's width stands
            // in for one page. An issue with no pages throws at get(0) here.
            if (modelPageSize == null) {
                modelPageSize = new ThumbnailNavigationBar.WidthAndHeight(
                        issue.getPages().get(0).getWidth() / 2,
                        issue.getPages().get(0).getHeight());
            }

            this.modelPageSize = modelPageSize;
        } else {
            this.modelPageSize = new ThumbnailNavigationBar.WidthAndHeight(
                    issue.getModelPageWidth(),
                    issue.getModelPageHeight());
        }


        if (!singleRowScrubber) {

            int maxSpanSize = 0;

            for (PageSpan span : issue.getSpans()) {
                maxSpanSize = Math.max(maxSpanSize, span.size());
            }

            // Multi-row example: a print issue whose largest span has 2 pages gives 80dp + 2 ×
            // 180dp = 440dp, under the 500dp cap. A 3-page span gives 620dp, which is capped to
            // 500dp, and no spans leaves just the header.
            this.maxSpanHeight = Math.min(maximumWidth, DisplayUtil.getPixelFromDP(((Context)this.contextRef.get()).getResources().getDisplayMetrics(), issue.isDigital() ? 55 : 80) + (thumbnailHeight * maxSpanSize));

        } else {
            maxSpanHeight = thumbnailHeight;
        }

        // getAnchorHeight reads issue, digitalAdjustedHeight and singleRowScrubber, so this call
        // must come after they are set.
        scrubberOffset =  getAnchorHeight();
    }


    public ThumbnailNavigationBar.WidthAndHeight calculateDimensionsOfDigitalThumbnail(Page page) {
        int width;

        if (!singleRowScrubber) {
            // grows from thumbnailWidth towards thumbnailHeight as the scrubber is pulled up
            float multiplier =  ((getScrubberHeight() - digitalAdjustedHeight) / ((float) (maxSpanHeight - digitalAdjustedHeight)));
            width = thumbnailWidth + (int) ((thumbnailHeight - thumbnailWidth) * multiplier);
        } else {
            width = thumbnailWidth;
        }

        // Height scales with the page's height against the model page, and width then follows the
        // page's aspect ratio. For example, a width of 100, a page height of 1000 and a model
        // height of 2000 give a height of 50; at an aspect ratio of 0.75 that truncates to a width
        // of 37.
        int smallHeight = (int) (width * (page.getHeight() / (double) modelPageSize.height));
        int smallWidth = (int) (smallHeight * page.getAspectRatio());

        return new ThumbnailNavigationBar.WidthAndHeight(smallWidth, smallHeight);
    }

    /**
     * thumbnailNavigationBar must already be set. After this call, every method that reads
     * contextRef or slidingPanel throws.
     */
    public void destroy() {
        contextRef = null;
        thumbnailNavigationBar.destroy();
        slidingPanel = null;
        thumbnailNavigationBar = null;
    }

    public float getAnchorHeight() {
        // The anchor is 200dp for both multi-row layouts: digital is -10 + 145 + 65, print is 0 +
        // 200. A single row gives 140dp for digital and 150dp for print.
        int height = DisplayUtil.getPixelFromDP(((Context)this.contextRef.get()).getResources().getDisplayMetrics(), issue.isDigital() ? -10 : 0) + digitalAdjustedHeight;

        if (issue.isDigital() && !singleRowScrubber)
            height += DisplayUtil.getPixelFromDP(((Context) this.contextRef.get()).getResources().getDisplayMetrics(), 65);

        WindowManager wm =  (WindowManager)((Context)contextRef.get()).getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // On a 2000px-tall display at density 1, an anchor of 200dp gives 0.1.
        return (float) height / (float) DisplayUtil.getHeight(display);
    }

    public Issue getIssue() {
        return issue;
    }

    public int getScrubberHeight() {
        WindowManager wm =  (WindowManager) ((Context) contextRef.get()).getSystemService(Context.WINDOW_SERVICE);

        // Subtracting 55dp mirrors digitalAdjustedHeight, so at the anchor fraction this returns
        // about digitalAdjustedHeight in both multi-row cases and thumbnails start at their base
        // width.
        if(issue.isDigital() && !singleRowScrubber){
            return (int) (DisplayUtil.getHeight(wm.getDefaultDisplay()) * scrubberOffset) - DisplayUtil.getPixelFromDP(((Context)contextRef.get()).getResources().getDisplayMetrics(), 55);
        } else {
            return (int) (DisplayUtil.getHeight(wm.getDefaultDisplay()) * scrubberOffset);
        }
    }

    public void setScrubberOffset(float scrubberOffset) {
        this.scrubberOffset = scrubberOffset;
    }

    public SlidingUpPanelLayout.PanelState getScrubberPanelState() {
        return slidingPanel.getPanelState();
    }

    public void setScrubberPanelState(SlidingUpPanelLayout.PanelState scrubberPanelState) {
        // Repeated calls with the current state leave the panel untouched.
        if(slidingPanel.getPanelState() != scrubberPanelState)
            slidingPanel.setPanelState(scrubberPanelState);
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isContextNull() {
        return contextRef == null;
    }

    public void notifyInterstitialsUpdate(Page page, Coordinates coordinates, boolean forceUpdate, boolean disregardInterstitialsWithSinglePage) {
        // When either argument is null, the bar is told once, with a null page, about the last
        // coordinates sent, which are then forgotten; a second such call does nothing.
        if (coordinates != null && page != null) {
            int correctedHorizontal = coordinates.horizontal;
            int correctedVertical = coordinates.vertical;

            // Only row 0 is remapped; coordinates on any other row pass through unchanged.
            if (coordinates.vertical == 0) {
                List<PageSpan> spans = getIssue().getSpans();

                int requestedHorizontal = coordinates.horizontal;

                Issue i = issue;

                // For print issues, horizontal is a cell index and is turned into a span index.
                // Spreads, present-as-single pages and interstitial pages each fill a cell, other
                // singles fill one cell per pair, and the first span fills a cell alone. Example:
                // with spans cover, A, B, spread C, cell 2 maps to span 3. A cell past the end
                // maps to the span count.
                if (!i.isDigital() && !disregardInterstitialsWithSinglePage) {
                    int adjustedCellIndex = 0;
                    correctedHorizontal = 0;
                    int singles = 0;

                    for (int spanIndex = 0; spanIndex < spans.size() && adjustedCellIndex != requestedHorizontal; ++spanIndex) {
                        PageSpan span = spans.get(spanIndex);

                        Page p = span.getPage(0);
                        if (p.isSpread() || p.getPresentAsSingle() || i.isInterstitialPage(p.getIndex())) {
                            ++correctedHorizontal;
                            adjustedCellIndex++;
                            singles = 0;
                        } else {
                            ++correctedHorizontal;
                            ++singles;

                            // two singles in a row, or a single on the first span, fill one cell
                            if (singles == 2 || spanIndex == 0) {
                                ++adjustedCellIndex;
                                singles = 0;
                            }
                        }
                    }
                }

                correctedVertical = 0;
            }

            lastCoordinates = new Coordinates(correctedHorizontal, correctedVertical);
            // The corrected coordinates are remembered so the clearing branch below can send them
            // again.
            thumbnailNavigationBar.notifyPagesChanged(page, lastCoordinates, forceUpdate);
            return;
        }

        if (lastCoordinates != null) {
            thumbnailNavigationBar.notifyPagesChanged(null, lastCoordinates, forceUpdate);
            lastCoordinates = null;
        }
    }

    public void slideDown(View slidingUpPanel) {
        if (slidingUpPanel == null)
            return;

        // The panel slides down by its own height over 700 ms, but shown is cleared and the view
        // is set to GONE as soon as the animation starts.
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                0,               // fromYDelta
                slidingUpPanel.getHeight()); // toYDelta
        animate.setDuration(SLIDING_ANIMATION_DURATION);
        animate.setFillAfter(true);
        slidingUpPanel.startAnimation(animate);
        shown = false;

        slidingUpPanel.setVisibility(View.GONE);
    }

    public void slideUp(View panel, Runnable action) {
        if (panel == null)
            return;

        // The panel is made visible before it slides in from one panel height below. fillAfter
        // keeps the panel in its final position.
        panel.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                panel.getHeight(),  // fromYDelta
                0);                // toYDelta
        animate.setDuration(SLIDING_ANIMATION_DURATION);
        animate.setFillAfter(true);

        animate.setAnimationListener(new androidx.swiperefreshlayout.widget.AnimationEndListener(action, 1));
        panel.startAnimation(animate);

        shown = true;
    }

    /** Moves the reader to the span that holds the page, as a tap on that span's thumbnail does. */
    public void doJump(Page page) {
        List<PageSpan> spans = issue.getSpans();
        for (int i = 0; i < spans.size(); i++) {
            // Nothing happens if no span holds the page or the bar is not a
            // ThumbnailViewContainer. If the page is in several spans, the first one wins.
            if (spans.get(i).getPages().contains(page) && thumbnailNavigationBar instanceof ThumbnailViewContainer) {
                ((ThumbnailViewContainer) thumbnailNavigationBar).onThumbnailClicked(i);
                return;
            }
        }
    }

    public void setThumbnailNavigationView(ThumbnailNavigationBar thumbnailNavigationBar) {
        this.thumbnailNavigationBar = thumbnailNavigationBar;
    }
}
