/*
 * Handles a tap on the overview's all-pages control. It records a tracking event for the
 * activity's issue, hands that issue to IssueViewManager to open in page view mode with the
 * activity's parentActivity, and then closes the overview.
 */
package com.valtalia.enews.reader.issue_overview;

import android.view.View;

import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.manager.IssueViewManager;

public final class AllPagesClickListener implements View.OnClickListener {

    private final IssueOverviewActivity activity;

    public AllPagesClickListener(IssueOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IssueOverviewActivity.trackEventForIssue(activity, activity.issue, CCIEventContextEnum.CCIEventContextEmbedKitIssueOverviewView, CCIEventActionEnum.CCIEventActionEmbedKitShowAllPages);
        IssueViewManager.getInstance().openIssueInPageViewMode(activity.issue, activity, activity.parentActivity, false);
        // finish() runs after the open call, so the overview leaves the back stack once the page
        // view has been requested.
        activity.finish();
    }
}
