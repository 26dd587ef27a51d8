/*
 * Initialization callback that relays each event to the caller callback stored in the manager's
 * callbacks map. Once the issue is initialized, it sets up notifier listeners that track progress
 * and decide when the issue can be opened. If the requested page already has its resources, the
 * issue opens at once; otherwise an IssueReadyListener waits for the downloadReady broadcast. The
 * callbacks map is read on every event, so a callback removed from it stops receiving events.
 */
package issue.download;

import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.DradaVoCallback;
import com.valtalia.enews.protocol.internal.DradaVoInitializationCallback;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class IssueInitCallback implements DradaVoInitializationCallback {
    public final String issueId;
    public final IssueManager manager;
    public final int pageIndex;

    public IssueInitCallback(IssueManager issueManager, String str, int i) {
        this.manager = issueManager;
        this.issueId = str;
        this.pageIndex = i;
    }

    @Override
    public final void downloadInitialized(Issue issue) {
        if (this.manager.callbacks.get(this.issueId) != null) {
            this.manager.callbacks.get(this.issueId).downloadInitialized(issue);
        }
        // This listener handles page, article and file events. Completion and failure are
        // registered on a separate instance.
        IssueProgressListener progressListener = new IssueProgressListener(this, issue);
        Notifier.addPageDownloadedListener(progressListener);
        Notifier.addArticleDownloadedListener(progressListener);
        Notifier.addFileDownloadListener(progressListener);
        // When the resources are present, the issue opens now and completion and failure are
        // watched directly. Otherwise opening waits for downloadReady.
        if (issue.hasResourcesForPage(this.pageIndex)) {
            if (this.manager.callbacks.get(this.issueId) != null) {
                this.manager.callbacks.get(this.issueId).openIssue(issue);
            }
            IssueProgressListener issueProgressListener = new IssueProgressListener(this, issue);
            Notifier.addDownloadCompletedListener(issueProgressListener);
            Notifier.addDownloadFailedListener(issueProgressListener);

        }else {

            IssueReadyListener issueReadyListener = new IssueReadyListener(this, issue);
            Notifier.addDownloadFailedListener(issueReadyListener);
            Notifier.addDownloadReadyListener(issueReadyListener);
            LogInstrumentation.d("IssueManager", "setting up downloading issue id:" + issue.getId());
        }
    }

    @Override
    public final void downloadRequested(String str) {
        if (this.manager.callbacks.get(this.issueId) != null) {
            this.manager.callbacks.get(this.issueId).downloadRequested(str);
        }
    }

    @Override
    public final void downloadStarted(String str) {
        // Unlike the other relays, this one looks up the callback by the event's id rather than by
        // the stored issue id.
        if (this.manager.callbacks.get(str) != null) {
            this.manager.callbacks.get(str).downloadStarted(str);
        }
    }

    @Override
    public final void downloadInitializationFailed(String str) {
        if (this.manager.callbacks.get(this.issueId) != null) {
            this.manager.callbacks.get(this.issueId).downloadInitializationFailed(str);
        }
        // Only the one-argument failure removes the callback entry; later events for this id are
        // then dropped.
        this.manager.callbacks.remove(this.issueId);
    }

    @Override
    public final void downloadInitializationFailed(String str, CCIeNewsErrorInformation cCIeNewsErrorInformation) {
        if (this.manager.callbacks.get(this.issueId) != null) {
            this.manager.callbacks.get(this.issueId).downloadInitializationFailed(str, cCIeNewsErrorInformation);
        }
    }
}
