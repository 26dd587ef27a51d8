/*
 * Reacts to a page selection in the pager by updating the activity's menus, navigation history and
 * thumbnails, and by moving the physical issue model to the new position. The Change returned by
 * swipeTo tells whether the pager's pages must be rebuilt and which logical span and page become
 * current. Interstitial handling runs in between when the loaded issue's interstitial frequency is
 * not -1. The scroll callbacks do nothing.
 */
package com.valtalia.enews.activities.pageview.digital;

import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.model.Page;
import com.valtalia.enews.settings.CCISettingsManager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PageViewActivity activity;

    public PageChangeListener(PageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Returns before any state changes, so nothing below runs while the activity has
        // pagesChangedInProgress set.
        if (this.activity.pagesChangedInProgress) {
            return;
        }
        Page page = PageViewActivity.getIssueInstance(activity).getCurrentPage();
        if (page != null) {
            this.activity.showFitToWidthMenu(page.hasPdf() || PageViewActivity.isFitToWidthScript(activity));
        }

        this.activity.updatePageNavigationHistoryItem();

        // The model moves before the interstitial data below is read, because swipeTo sets the
        // interstitial page and state that getInterstitialsCoordinate and getInterstitialPage
        // return. isPortrait is passed as the showInterstitial argument.
        PhysicalIssue.Change change = activity.physicalIssue.swipeTo(position, this.activity.pagerAdapter.getCurrentIndexInSpan(position), PhysicalIssue.Axis.horizontal , this.activity.isPortrait());

        if (PageViewActivity.getLoadedIssue(activity).getInterstitialsFrequency() != -1) {
            final Coordinates interstitialsCoordinate = this.activity.physicalIssue.getInterstitialsCoordinate(position, this.activity.pagerAdapter.getCurrentIndexInSpan(position));
            final Page interstitialPage = this.activity.physicalIssue.getInterstitialPage();

            if( CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isSingleRowOverviewScrubberEnabled()) {
                this.activity.getThumbnailPageViewController().notifyInterstitialsUpdate(interstitialPage, interstitialsCoordinate, true, this.activity.isPortrait());
            }

            PageViewActivity.getAddBookmarkMenuItem(this.activity).setEnabled(true);

            if (interstitialPage != null) {
                // Do not let the user bookmark an interstitial.
                PageViewActivity.getBookmarkMenuItem(this.activity).setEnabled(false);
                this.activity.selectThumbnailAt(interstitialsCoordinate.horizontal);
            }
        }

        if (change.physicalUpdate) {
            this.activity.notifyPagesChanged();
        }

        // Updates logical index when there is mast be updated
        if (change.logicalCoordinates != null) {
            // logicalCoordinates is null when the selected page is the interstitial itself, so the
            // thumbnail and logical page stay unchanged in that case.
            final int horizontalPosition = change.logicalCoordinates.horizontal;
            this.activity.selectThumbnailAt(horizontalPosition);
            this.activity.logicalPageSelected(change.logicalCoordinates.vertical);
        }

        this.activity.pagerAdapter.notifyAnalyticsServiceForPageView();
        this.activity.hideScrubberAndMenubar();
    }
}
