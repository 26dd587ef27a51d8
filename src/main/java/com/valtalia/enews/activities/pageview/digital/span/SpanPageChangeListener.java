/*
 * Reacts to a vertical page selection in a SpanFragment and moves the fragment's PhysicalIssue to
 * the new position. It then refreshes interstitial and bookmark state, notifies the pages
 * container of physical or logical page changes, and reports a page view.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.content.res.Configuration;

import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.activities.pageview.digital.Coordinates;
import com.valtalia.enews.activities.pageview.digital.PhysicalIssue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.settings.CCISettingsManager;

public final class SpanPageChangeListener implements ViewPager.OnPageChangeListener {

    public final SpanFragment fragment;

    public SpanPageChangeListener(SpanFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only selection matters here; scroll state and scroll offsets are ignored.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Selections are dropped while the fragment ignores page changes or is not shown, so no
        // history, interstitial or analytics update happens.
        if (fragment.ignorePageChanges || !fragment.shown) {
            return;
        }

        // Updated before swipeTo changes the issue position.
        fragment.getPagesContainer().updatePageNavigationHistoryItem();

        // The last argument is true in portrait orientation or in single-page view mode; the same
        // test is recomputed below for the thumbnails.
        PhysicalIssue.Change change = fragment.issue.swipeTo(fragment.horizontalIndex, position, PhysicalIssue.Axis.vertical, (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || fragment.issue.isSinglePageViewMode()));

        // A frequency of -1 turns interstitial handling off entirely.
        if (fragment.issue.getIssue().getInterstitialsFrequency() != -1) {
            Coordinates interstitialsCoordinate = fragment.issue.getInterstitialsCoordinate(fragment.horizontalIndex, position);
            Page interstitialPage = fragment.issue.getInterstitialPage();
            if (fragment.thumbnailController != null) {
                boolean singlePage = (fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || fragment.issue.isSinglePageViewMode());
                fragment.thumbnailController.notifyInterstitialsUpdate(interstitialPage, interstitialsCoordinate, true, singlePage);
            }

            fragment.getPagesContainer().setBookmarkMenuItemEnable(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabled());

            // While an interstitial page is shown, its vertical coordinate becomes the logical
            // page and bookmarking is disabled, overriding the setting applied just above.
            if (interstitialPage != null) {
                fragment.getPagesContainer().logicalPageSelected(interstitialsCoordinate.vertical);
                fragment.getPagesContainer().setBookmarkMenuItemEnable(false);
            }
        }

        // physicalUpdate asks for a full pages refresh; a non-null logicalCoordinates separately
        // reports the newly selected logical page.
        if (change.physicalUpdate) {
            fragment.getPagesContainer().notifyPagesChanged();
        }

        if (change.logicalCoordinates != null) {
            fragment.getPagesContainer().logicalPageSelected(change.logicalCoordinates.vertical);
        }

        fragment.notifyAnalyticsServiceForPageView();
    }

}
