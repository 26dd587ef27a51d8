/*
 * Reacts to a tap that switches the page view to its article list. Through the held
 * PageViewActivity it first reports a show-article-list event for the current issue. It then calls
 * showArticleView with both flags false, collapses the floating root button and hides the action
 * bar.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.view.View;

import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.lib.enews.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ArticleListClickListener implements View.OnClickListener {
    public final PageViewActivity activity;

    public ArticleListClickListener(final PageViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.reportEvent(PageViewActivity.getCurrentIssue(this.activity), CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitShowArticleList);
        this.activity.showArticleView(false, false);
        PageViewActivity.collapseFloatingButton(activity, (FloatingActionButton) activity.findViewById(R.id.floating_root_button));
        this.activity.hideActionBar();
    }
}
