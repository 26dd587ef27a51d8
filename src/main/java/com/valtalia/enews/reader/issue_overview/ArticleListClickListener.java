/*
 * Handles a tap on the article-list control. After tracking the event, it starts the article view
 * for the activity's issue and passes along the issue id and parentActivity. It then puts the
 * floating menu button and the activity's menu state back to collapsed, because the overview
 * itself is not finished.
 */
package com.valtalia.enews.reader.issue_overview;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valtalia.enews.activities.narticleview.NewArticleViewActivity_;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.lib.enews.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ArticleListClickListener implements View.OnClickListener {

    private final IssueOverviewActivity activity;

    public ArticleListClickListener(IssueOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IssueOverviewActivity.trackEventForIssue(activity, activity.issue, CCIEventContextEnum.CCIEventContextEmbedKitIssueOverviewView, CCIEventActionEnum.CCIEventActionEmbedKitShowArticleList);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing article view instance to the front
        // instead of stacking a second one.
        NewArticleViewActivity_.intent(activity).flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).issueId(activity.issue.getId()).parentActivity(activity.parentActivity).start();
        FloatingActionButton floatingActionButton = activity.findViewById(R.id.floating_root_button);
        floatingActionButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_plus));
        // The tag must equal the collapsed string, because FloatingButtonClickListener compares
        // the tag with that string to decide whether the next tap opens or closes the menu.
        floatingActionButton.setTag(activity.getString(R.string.floating_button_collapsed));
        activity.setMenuCollapsed(true);
    }
}
