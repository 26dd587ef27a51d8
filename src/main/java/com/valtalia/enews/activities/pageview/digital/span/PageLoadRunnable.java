/*
 * Wraps a deferred PDF load for one pager page as a Runnable, choosing which adapter performs the
 * load by mode.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.util.ArrayList;

public final class PageLoadRunnable implements Runnable {

    /**
     * 0 selects a horizontal PageViewPagerAdapter with a SpanPageHolder target; any other value
     * selects a VerticalPageViewPagerAdapter with a PageSpan2 target.
     */
    public final int mode;
    public final PagerAdapter adapter;
    public final Object target;
    public final File file;
    public final boolean scroll;
    public final ArrayList list;

    public PageLoadRunnable(PagerAdapter pagerAdapter, Object object, File file, boolean scroll, ArrayList list, int mode) {
        this.mode = mode;
        adapter = pagerAdapter;
        target = object;
        this.file = file;
        this.scroll = scroll;
        this.list = list;
    }

    @Override
    public final void run() {
        // Both branches cast adapter and target without checks, so a mismatched pair throws
        // ClassCastException here; the fourth argument is always false.
        switch (mode) {
            case 0:
                ((PageViewPagerAdapter) adapter).loadPdfFile((SpanPageHolder) target, file, scroll, false, list);
                break;

            default:
                ((VerticalPageViewPagerAdapter) adapter).loadPdfFileInView((PageSpan2) target, file, scroll, false, list);
                break;
        }
    }
}
