/*
 * setupIssue looks up the issue by issueId; setup then adds the list and page fragments, built by
 * their generated builders for that issue, and reports that the article list was shown. The
 * floating menu's state is only held in floatingMenuCollapsed, and reportEvent is static so other
 * screens can report the same kind of event for an issue.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;

import com.valtalia.enews.authentication.AccessControllerActivity;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.CCIIssueEvent;
import com.valtalia.enews.events.EventIssueInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.reader.issue_overview.IssueOverviewActivity_;
import com.valtalia.enews.util.SystemInformationUtil;
import com.valtalia.lib.enews.R;

import java.util.Collections;

/**
 * The article view of a replica issue: the article list by section beside the article pages; the
 * floating menu leads to the overview and the page view.
 */
public abstract class NewArticleViewActivity extends AccessControllerActivity {

    public String issueId;
    public String parentActivity;
    public Issue issue;
    public NewArticleListFragment articleListFragment;
    public NewArticlePageFragment articlePageFragment;
    public boolean floatingMenuCollapsed = true;

    public void setupIssue() {
        issue = IssueManager.getInstance().get(issueId);
    }

    /** Puts the list and the pages into their places the first time. */
    public void setup() {
        // Both fragments are created and added together, so a null list fragment means neither has
        // been added yet.
        if (articleListFragment == null) {
            articleListFragment = NewArticleListFragment_.builder().init(issueId).build();
            articlePageFragment = NewArticlePageFragment_.builder().issueId(issueId).build();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.articleListFragment, articleListFragment)
                    .add(R.id.articlePageFragment, articlePageFragment)
                    .commit();
        }
        // Reported on every call of setup, not only the first, and it needs issue, so setupIssue
        // has to run before it.
        reportEvent(this, issue, CCIEventContextEnum.CCIEventContextEmbedKitArticleView, CCIEventActionEnum.CCIEventActionEmbedKitShowArticleList);
    }

    /** The drawer item opens the overview of the issue's pages. */
    public void drawerMenuSelected() {
        // The overview gets the same issueId and parentActivity this screen was opened with.
        IssueOverviewActivity_.intent(this).issueId(issueId).parentActivity(parentActivity).start();
    }

    public void setFloatingMenuCollapsed(boolean collapsed) {
        // Starts as true, so the menu counts as collapsed until told otherwise.
        floatingMenuCollapsed = collapsed;
    }

    public static void reportEvent(Context context, Issue issue, CCIEventContextEnum eventContext, CCIEventActionEnum action) {
        // Reads the issue's name, publication, zone, edition, date, data state and ids, so issue
        // and its data state must be non-null; the issue id is passed in two places.
        Notifier.readingEventOccurred(new CCIIssueEvent(eventContext, action, issue.getIssueName(), -1F, Collections.emptyMap(),
                SystemInformationUtil.getEnvironmentInformation(context),
                new EventIssueInformation(issue.getPublicationName(), issue.getIssueName(), issue.getZoneCont(), issue.getEditionCont(),
                        issue.getDate(), issue.getDataState().getCCIObjectsJsonUrl(), issue.getId(), issue.getId(), issue.getIssueInternalId())));
    }
}
