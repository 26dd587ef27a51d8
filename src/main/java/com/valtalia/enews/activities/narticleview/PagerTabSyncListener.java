/*
 * Keeps the section tabs in step when the article list pager changes page. It notifies the pager
 * adapter and then selects the tab at the same position.
 */
package com.valtalia.enews.activities.narticleview;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class PagerTabSyncListener implements ViewPager.OnPageChangeListener {

    public final NewArticleListFragment fragment;

    public PagerTabSyncListener(NewArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // listReady is true while SectionTabSelectedListener moves the pager, so a tab-driven page
        // change does not loop back into tab selection.
        if (fragment.listReady) {
            return;
        }
        // pendingSelect makes SectionTabSelectedListener ignore the tab.select() below; it is
        // cleared right after.
        fragment.pendingSelect = true;
        fragment.pagerAdapter.pageChanged(false, position);
        TabLayout.Tab tab = fragment.articleListSectionTab.getTabAt(position);
        tab.select();
        fragment.pendingSelect = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
