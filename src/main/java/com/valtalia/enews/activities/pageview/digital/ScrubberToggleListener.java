/*
 * Toggles the sliding navigation panel, the scrubber, between anchored and collapsed on each tap,
 * then reports a show-scrubber event for the current issue. The panel state is read and set
 * through static accessors on PageViewActivity.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.view.View;

import com.valtalia.enews.activities.pageview.thirdparty.slidinguppanel.SlidingUpPanelLayout;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;

public final class ScrubberToggleListener implements View.OnClickListener {
    public final PageViewActivity activity;

    public ScrubberToggleListener(final PageViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any state other than ANCHORED, collapsed included, anchors the panel. Only an anchored
        // panel is collapsed, so repeated taps alternate between the two states.
        if (PageViewActivity.getSlidingNavigationView(activity).getPanelState() != SlidingUpPanelLayout.PanelState.ANCHORED) {
            PageViewActivity.getSlidingNavigationPanel(activity).setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        } else {
            PageViewActivity.getSlidingNavigationLayout(activity).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        // The event is reported on every tap, whether the panel was opened or closed.
        this.activity.reportEvent(PageViewActivity.getCurrentIssue(this.activity), CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitShowScrubber);
    }
}
