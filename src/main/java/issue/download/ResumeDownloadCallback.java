/*
 * Turns initialization events for one resumed issue into onDradaVoEvent calls on a
 * ResumeBackgroundDownloadsCallback. Initialization and start pass a null error, and failure
 * passes the error object. A failure also removes the issue's entry from the manager's callbacks
 * map, while requests are only logged and the one-argument failure does nothing.
 */
package issue.download;


import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.DradaVoInitializationCallback;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.protocol.internal.ResumeBackgroundDownloadsCallback;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class ResumeDownloadCallback implements DradaVoInitializationCallback {
    public final ResumeBackgroundDownloadsCallback callback;
    public final Issue issue;
    public final IssueManager manager;

    public ResumeDownloadCallback(IssueManager issueManager, ResumeBackgroundDownloadsCallback resumeBackgroundDownloadsCallback, Issue issue) {
        this.manager = issueManager;
        this.callback = resumeBackgroundDownloadsCallback;
        this.issue = issue;
    }

    @Override
    public final void downloadRequested(String issueId) {
        LogInstrumentation.d("IssueManager", "download requested for :" + issueId);
    }

    @Override
    public final void downloadStarted(String str) {
        ResumeBackgroundDownloadsCallback resumeBackgroundDownloadsCallback = this.callback;
        if (resumeBackgroundDownloadsCallback != null) {
            // The issue is looked up in the manager by the event id; an unknown id sends no event.
            Issue issue = this.manager.get(str);
            if (issue != null) {
                resumeBackgroundDownloadsCallback.onDradaVoEvent(issue, issue.getDataState(), null);
            }
        }
    }

    @Override
    public final void downloadInitialized(Issue issue) {
        ResumeBackgroundDownloadsCallback resumeBackgroundDownloadsCallback = this.callback;
        if (resumeBackgroundDownloadsCallback != null) {
            resumeBackgroundDownloadsCallback.onDradaVoEvent(issue, issue.getDataState(), null);
        }
    }

    @Override
    public final void downloadInitializationFailed(String description) {
    }

    @Override
    public final void downloadInitializationFailed(String description, CCIeNewsErrorInformation cCIeNewsErrorInformation) {
        // The error object is used before the callback null check, so it must be non-null.
        LogInstrumentation.d("IssueManager", "Download initialisation failed, Description : " + cCIeNewsErrorInformation.getErrorDescription() + " . Reason : " + cCIeNewsErrorInformation.getErrorReason() + " . Recovery suggestion : " + cCIeNewsErrorInformation.getRecoverySuggestion());
        ResumeBackgroundDownloadsCallback resumeBackgroundDownloadsCallback = this.callback;
        if (resumeBackgroundDownloadsCallback != null) {
            resumeBackgroundDownloadsCallback.onDradaVoEvent(this.issue, this.issue.getDataState(), cCIeNewsErrorInformation);
        }
        // The entry is removed even when no resume callback is set.
        this.manager.callbacks.remove(this.issue.getId());
    }
}
