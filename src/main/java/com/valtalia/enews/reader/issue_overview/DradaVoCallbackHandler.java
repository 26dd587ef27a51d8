/*
 * Receives download callbacks for an issue whose suspended download was resumed, as
 * ThumbnailItemClickListener does, and carries the tapped page index so the issue can open at that
 * page. Only two callbacks act. An initialization failure that comes with error information is
 * logged, and the start of the download sets the issue's current page and opens it through
 * IssueViewManager with the portal view action. Every other callback is left empty.
 */
package com.valtalia.enews.reader.issue_overview;

import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.manager.IssueViewManager;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.DradaVoCallback;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class DradaVoCallbackHandler implements DradaVoCallback {

    private final IssueOverviewActivity activity;
    private final int pageIndex;

    public DradaVoCallbackHandler(IssueOverviewActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void downloadInitializationFailed(String issueIdentifier, CCIeNewsErrorInformation errorInformation) {
        // The log tag is the overview activity's class name, so these entries sit with that
        // activity's other log output.
        LogInstrumentation.e("com.valtalia.enews.reader.issue_overview.IssueOverviewActivity", "Download started failed, Description : "+errorInformation.getErrorDescription()+" . Reason : "+errorInformation.getErrorReason()+" . Recovery suggestion : "+errorInformation.getRecoverySuggestion());
    }

    @Override
    public final void downloadStarted(String s) {
        // The current page is set before openIssue so the opened issue starts at the tapped page
        // rather than the page it last had.
        activity.issue.setCurrentPage(pageIndex);
        IssueViewManager.getInstance().openIssue(activity.issue, activity, "com.valtalia.enews.activities.portalview.action.VIEW", false);
    }

    @Override
    public final void downloadInitializationFailed(String issueIdentifier) {
        // Do nothing
    }

    @Override
    public final void downloadRequested(String s) {
        // Do nothing
    }

    @Override
    public final void downloadInitialized(Issue issue) {
        // Do nothing
    }

    @Override
    public final void downloadFailed(String s, CCIeNewsErrorInformation ccieNewsErrorInformation) {
        // Do nothing
    }

    @Override
    public final void downloadCompleted(Issue issue) {
        // Do nothing
    }

    @Override
    public final void dradaVoProgress(String s, double v) {
        // Do nothing
    }

    @Override
    public final void openIssue(Issue issue) {
        // Do nothing
    }
}
