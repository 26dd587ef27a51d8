/*
 * Opens the issue overview screen from the article view. It reports the show-overview event and
 * starts IssueOverviewActivity_ for the current issue and parent activity. It then resets the
 * floating root button to its collapsed icon and tag and marks the activity's menu collapsed.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.reader.issue_overview.IssueOverviewActivity_;
import com.valtalia.lib.enews.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class OverviewClickListener implements View.OnClickListener {
    
   public final NewArticleViewActivity activity;

   public OverviewClickListener(NewArticleViewActivity activity) {
       this.activity = activity;
   }

   @Override
   public void onClick(View view) {
       NewArticleViewActivity.reportEvent(activity,
               activity.issue, CCIEventContextEnum.CCIEventContextEmbedKitArticleView,
               CCIEventActionEnum.CCIEventActionEmbedKitShowOverview);

       // REORDER_TO_FRONT brings an existing overview activity in the task forward instead of
       // stacking a new instance.
       IssueOverviewActivity_.intent(activity)
               .flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
               .issueId(activity.issue.getId())
               .parentActivity(activity.parentActivity)
               .start();

       // These steps match the collapse branch of FloatingButtonToggleListener, so the tag is in
       // the state that its next click expects.
       FloatingActionButton floatingButton =
               (FloatingActionButton) activity.findViewById(R.id.floating_root_button);
       floatingButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_plus));
       floatingButton.setTag(activity.getString(R.string.floating_button_collapsed));
       activity.setFloatingMenuCollapsed(true);
   }
}
