/*
 * Per-issue listener that turns file events into progress reports for the issue's caller callback
 * and unregisters itself when the download completes or fails. Byte progress is reported on every
 * file event of the issue once at least 500000 bytes are downloaded. Percent progress is throttled
 * using lastPercent and lastUpdateTime. Completion is also forwarded to the callback, while
 * article and page events are accepted but ignored.
 */
package issue.download;

import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.notification.ArticleDownloadedListener;
import com.valtalia.enews.events.notification.DownloadCompletedListener;
import com.valtalia.enews.events.notification.DownloadFailedListener;
import com.valtalia.enews.events.notification.FileDownloadedListener;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.events.notification.PageDownloadedListener;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.DradaVoCallback;

public final class IssueProgressListener implements DownloadFailedListener, DownloadCompletedListener, PageDownloadedListener, ArticleDownloadedListener, FileDownloadedListener {
    public final Issue issue;
    public final IssueInitCallback owner;
    /**
     * These hold the percent and time of the last percent report. Because the start time is zero,
     * the first file event always passes the 30-second test.
     */
    public double lastPercent = 0.0d;
    public long lastUpdateTime = 0;

    public IssueProgressListener(IssueInitCallback owner, Issue issue) {
        this.owner = owner;
        this.issue = issue;
    }

    @Override
    public final void downloadCompleted(String issueId) {
        if (issueId.equals(this.issue.getId())) {
            // The callback hears about completion before the listener removes itself from all five
            // notifier lists, including lists this instance was never added to.
            if (this.owner.manager.callbacks.get(issueId) != null) {
                this.owner.manager.callbacks.get(issueId).downloadCompleted(this.issue);
            }
            Notifier.removeDownloadCompletedListener(this);
            Notifier.removeDownloadFailedListener(this);
            Notifier.removePageDownloadedListener(this);
            Notifier.removeFileDownloadListener(this);
            Notifier.removeArticleDownloadedListener(this);
        }
    }

    @Override
    public final void downloadFailed(String issueId, CCIeNewsErrorInformation error) {
        // Failure only unregisters; the callback is not told about it here.
        if (issueId.equals(this.issue.getId())) {
            Notifier.removeDownloadCompletedListener(this);
            Notifier.removeDownloadFailedListener(this);
            Notifier.removePageDownloadedListener(this);
            Notifier.removeArticleDownloadedListener(this);
            Notifier.removeFileDownloadListener(this);
        }
    }

    @Override
    public final void fileDownloaded(String issueId, String resourcePath) {
        boolean dradaVo = issueId.equals(this.issue.getId());
        if (dradaVo && this.owner.manager.callbacks.get(issueId) != null && this.issue.getDataState().getDownloadedBytes() >= 500000L) {
            this.owner.manager.callbacks.get(issueId).dradaVoProgress(issueId, this.issue.getDataState().getDownloadedBytes(), this.issue.getDataState().getTotalBytes());
        }
        long timeInMillis =  System.currentTimeMillis();
        // A percent report is due when 30 seconds have passed since the last one, when every file
        // is downloaded, or when the percent has risen by at least 2 points. Example: with a last
        // report of 10.0, a value of 11.5 five seconds later is skipped, but 12.0 is reported.
        if (dradaVo && (timeInMillis - this.lastUpdateTime >= 30000L || this.issue.getDataState().getNumberOfDownloadedFiles() == this.issue.getDataState().getTotalNumberOfFiles() || this.issue.getDataState().getPercentDownloaded() - this.lastPercent >= 2.0d)) {
            this.lastUpdateTime = timeInMillis;
            this.lastPercent = this.issue.getDataState().getPercentDownloaded();
            // The issue check is repeated here together with the callback and threshold
            // checks.
            if (issueId.equals(this.issue.getId()) && this.owner.manager.callbacks.get(issueId) != null && this.issue.getDataState().getDownloadedBytes() >= 500000L) {
                this.owner.manager.callbacks.get(issueId).dradaVoProgress(issueId, this.issue.getDataState().getPercentDownloaded());
            }
        }
    }

    @Override
    public final void articleDownloaded(String str, int i) {
    }

    @Override
    public final void pageDownloaded(String str, int i) {
    }
}
