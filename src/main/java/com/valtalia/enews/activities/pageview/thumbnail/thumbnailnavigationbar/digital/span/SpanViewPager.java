/*
 * A vertical pager that shows one page span as a column of thumbnails inside the horizontal
 * navigation bar. The thumbnails map is passed to the adapter and read here by position to switch
 * highlights on and off. When a requested thumbnail is absent, the position is passed to the
 * adapter as pending. Click and image events go unchanged to the owning navigation bar.
 */
package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.activities.pageview.thirdparty.verticalviewpager.VerticalViewPager;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.DigitalThumbnailNavigationBarView;
import com.valtalia.enews.model.PageSpan;

@SuppressWarnings("WeakerAccess")
@SuppressLint("ViewConstructor")
public class SpanViewPager extends VerticalViewPager
        implements ThumbnailSpan, ThumbnailViewContainer {

    public final DigitalThumbnailNavigationBarView navigationBar;
    /**
     * Thumbnails by position within the span, shared with the adapter; a position may be absent,
     * in which case on(int) hands it to the adapter.
     */
    public final SparseArray<Thumbnail> thumbnails = new SparseArray<>(6);
    /**
     * The position whose thumbnail on() and off() act on.
     */
    public int selectedIndex;

    public SpanViewPager(
            Context context,
            int position,
            PageSpan pageSpan,
            DigitalThumbnailNavigationBarView navigationBar,
            ThumbnailPageViewController pageViewController,
            int subItem,
            boolean select) {

        super(context);
        this.navigationBar = navigationBar;
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        setOffscreenPageLimit(1);
        VerticalThumbnailViewPagerAdapter verticalAdapter =
                new VerticalThumbnailViewPagerAdapter(
                        pageSpan,
                        this,
                        this.thumbnails,
                        navigationBar.getNavigationBarHeight(),
                        pageViewController
                );

        this.setAdapter(verticalAdapter);
        this.invalidate();
        this.requestLayout();

        // Only the span marked as selected applies subItem; the others keep selectedIndex at its
        // default of 0.
        if (select) {
            selectedIndex = subItem;
            on();
        }
    }

    @Override
    public void scrollTo(int position) {
        // The true flag makes the pager scroll to the sub-page with animation.
        setCurrentItem(position, true);
    }

    @Override
    public void on() {
        this.on(selectedIndex);
    }

    @Override
    public void on(int position) {
        // A present thumbnail is highlighted and becomes selectedIndex; otherwise selectedIndex
        // stays unchanged and the adapter is told the position.
        Thumbnail thumbnail = thumbnails.get(position);
        if (thumbnail != null) {
            thumbnail.on();
            selectedIndex = position;
        } else {
            ((VerticalThumbnailViewPagerAdapter) getAdapter()).setPendingThumbnail(position);
        }
    }

    @Override
    public void off() {
        // Only removes the highlight; selectedIndex is kept so a later on() can restore it.
        Thumbnail thumbnail = thumbnails.get(selectedIndex);
        if (thumbnail != null) {
            thumbnail.off();
        }
    }

    @Override
    public void recycle() {
        // Recycles each stored thumbnail and resets the selection to 0, leaving the map's entries
        // in place.
        for (int i = 0; i < this.thumbnails.size(); i++) {
            this.thumbnails.valueAt(i).recycle();
        }
        selectedIndex = 0;
    }

    @Override
    public void onThumbnailClicked(int position) {
        this.navigationBar.onThumbnailClicked(position);
    }

    @Override
    public void onThumbnailImageSet() {
        this.navigationBar.onThumbnailImageSet();
    }
}
