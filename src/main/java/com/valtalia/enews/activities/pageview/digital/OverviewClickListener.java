/*
 * Reacts to a tap that opens the issue overview. It reports a show-overview event for the active
 * issue, opens the overview and collapses the floating root button. Unlike the article-list tap,
 * it then shows the action bar rather than hiding it.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.view.View;

import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.lib.enews.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class OverviewClickListener implements View.OnClickListener {
    public final PageViewActivity activity;

    public OverviewClickListener(final PageViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.reportEvent(PageViewActivity.getActiveIssue(this.activity), CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitShowOverview);
        PageViewActivity.openIssueOverview(this.activity);
        PageViewActivity.collapseFloatingButton(this.activity, (FloatingActionButton) activity.findViewById(R.id.floating_root_button));
        this.activity.showActionBar();
    }
}
