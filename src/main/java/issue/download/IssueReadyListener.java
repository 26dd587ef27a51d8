/*
 * Waits for one issue's downloadReady broadcast, then opens the issue through the caller callback.
 * Completion and failure tracking is handed to a new IssueProgressListener. On failure it only
 * unregisters itself.
 */
package issue.download;

import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.notification.DownloadFailedListener;
import com.valtalia.enews.events.notification.DownloadReadyListener;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.DradaVoCallback;

public final class IssueReadyListener implements DownloadReadyListener, DownloadFailedListener {
    public final Issue issue;
    public final IssueInitCallback owner;

    public IssueReadyListener(IssueInitCallback owner, Issue issue) {
        this.owner = owner;
        this.issue = issue;
    }

    @Override
    public final void downloadReady(String str) {
        IssueProgressListener progressListener;
        // The ready signal is acted on only while the manager still has a downloader for the
        // issue. Otherwise this listener stays registered for a later signal.
        if (str.equals(this.issue.getId()) && this.owner.manager.downloaders.containsKey(this.issue.getId())) {
            progressListener = new IssueProgressListener(this.owner, this.issue);
            Notifier.addDownloadCompletedListener(progressListener);
            Notifier.addDownloadFailedListener(progressListener);

            // Both roles are removed so the issue is opened only once.
            Notifier.removeDownloadFailedListener(this);
            Notifier.removeDownloadReadyListener(this);
            if (this.owner.manager.callbacks.get(str) != null) {
                this.owner.manager.callbacks.get(str).openIssue(this.issue);
            }
        }
    }

    @Override
    public final void downloadFailed(String str, CCIeNewsErrorInformation cCIeNewsErrorInformation) {
        if (str.equals(this.issue.getId())) {
            Notifier.removeDownloadFailedListener(this);
            Notifier.removeDownloadReadyListener(this);
        }
    }
}
