/*
 * Moves the pages to the section of a selected tab by passing the tab's position to
 * goToSectionPage. During the move it raises isPageSelectionSuppressed, so PageSelectedListener
 * does not push the resulting page change back onto the tabs.
 */
package com.valtalia.enews.activities.pageview.digital;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final PageViewActivity activity;

    public TabSelectionListener(final PageViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(final TabLayout.Tab tab) {
        // A selection made while the activity's isSectionSelectionInProgress flag is up is ignored
        // and does not move the pages.
        if (activity.isSectionSelectionInProgress) {
            return;
        }

        final String title = (String) tab.getText();
        this.activity.isPageSelectionSuppressed = true;

        PageViewActivity.goToSectionPage(this.activity, tab.getPosition());
        this.activity.isPageSelectionSuppressed = false;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // empty
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // empty
    }
}
