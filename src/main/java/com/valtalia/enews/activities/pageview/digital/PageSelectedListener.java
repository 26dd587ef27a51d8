/*
 * Keeps the section tabs in step with the page pager. Each page selection selects the matching
 * section tab unless the activity's isPageSelectionSuppressed flag is up. Scroll callbacks are
 * ignored.
 */
package com.valtalia.enews.activities.pageview.digital;

import androidx.viewpager.widget.ViewPager;

public final class PageSelectedListener implements ViewPager.OnPageChangeListener {
    public final PageViewActivity activity;

    public PageSelectedListener(final PageViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // TabSelectionListener raises this flag around its own pager move, so a page reached from
        // a tab tap does not select a tab a second time.
        if (!activity.isPageSelectionSuppressed) {
            PageViewActivity.selectSectionTabForPage(activity, position);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // empty
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // empty
    }
}
