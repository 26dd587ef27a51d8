/*
 * A ViewPager adapter that gives each position of a PageSpan a ThumbnailView. Views are created
 * lazily and cached in viewCache by position. getPageWidth and instantiateItem both go through
 * that cache, so the view measured for width is the one that gets added. A selection requested
 * with setPendingThumbnail is applied once its position is instantiated. destroyItem recycles the
 * view and evicts it from the cache.
 */
package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;

public class VerticalThumbnailViewPagerAdapter extends PagerAdapter {

    public final PageSpan pageSpan;
    public final SpanViewPager viewPager;
    public final SparseArray viewCache;
    public final int containerWidth;
    public final ThumbnailPageViewController controller;

    /**
     * -1 means no selection is waiting.
     */
    public int pendingIndex = -1;

    public VerticalThumbnailViewPagerAdapter(PageSpan pageSpan, SpanViewPager viewPager, SparseArray viewCache, int containerWidth, ThumbnailPageViewController controller) {
        this.pageSpan = pageSpan;
        this.viewPager = viewPager;
        this.viewCache = viewCache;
        this.containerWidth = containerWidth;
        this.controller = controller;
    }

    public final ThumbnailView getOrCreateThumbnail(int position) {
        ThumbnailView view = (ThumbnailView) viewCache.get(position);

        if (view != null) {
            return view;
        }
        boolean isSpread = false;
        Page page = pageSpan.getPage(position);

        // digitalRow with isSpread false builds a spread-layout row with no margin, using the
        // page's own index rather than the pager position.
        view = ThumbnailView.digitalRow(viewPager, controller.getIssue(), page.getIndex(), isSpread, controller);

        viewCache.append(position, view);

        return view;
    }

    public void setPendingThumbnail(int index) {
        this.pendingIndex = index;
    }

    @Override
    public int getCount() {
        return pageSpan.size();
    }

    @Override
    public float getPageWidth(int position) {
        // page width as a fraction of the container, based on the thumbnail bitmap height
        ThumbnailView thumbnail = getOrCreateThumbnail(position);
        // Width as a fraction of the pager, e.g. bitmap height 100 and container width 1010 give
        // 108 / 1000 = 0.108.
        return (float) (thumbnail.getBitmapHeight() + 8) / (containerWidth - 10);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getOrCreateThumbnail(position);
        container.addView(view);

        if (position == pendingIndex) {
            // The selection is applied only after the view is added, and is then cleared so it
            // runs once.
            viewPager.on(pendingIndex);
            pendingIndex = -1;
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ThumbnailView view = (ThumbnailView) object;
        container.removeView(view);
        view.recycle();
        // Eviction is needed because the recycled view has lost its bitmaps, so the next
        // instantiateItem builds a fresh one.
        viewCache.remove(position);
    }
}
