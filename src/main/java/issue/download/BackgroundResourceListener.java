/*
 * Listens for one issue's failure, page and file events for the issue manager while the background
 * download runs. When the page's background resources arrive, it sends a downloadReady broadcast.
 * Events for other issue ids are ignored, and each handler unregisters this listener from the
 * notifier lists it no longer needs.
 */
package issue.download;

import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.notification.DownloadFailedListener;
import com.valtalia.enews.events.notification.FileDownloadedListener;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.events.notification.PageDownloadedListener;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.util.logger.TimberUtils;

import timber.log.Timber;

public final class BackgroundResourceListener implements PageDownloadedListener, DownloadFailedListener, FileDownloadedListener {
    public final Issue issue;
    public final int pageIndex;
    public final IssueManager tryFixDradaVo;

    public BackgroundResourceListener(IssueManager issueManager, Issue issue, int i) {
        this.tryFixDradaVo = issueManager;
        this.issue = issue;
        this.pageIndex = i;
    }

    @Override
    public final void downloadFailed(String str, CCIeNewsErrorInformation error) {
        // A failure unregisters all three roles before passing the error to the manager, so later
        // events for the issue are not handled here.
        if (str.equals(this.issue.getId())) {
            Notifier.removeDownloadFailedListener(this);
            Notifier.removePageDownloadedListener(this);
            Notifier.removeFileDownloadListener(this);
            Timber.w(TimberUtils.processTimberLogMessage("downloadFailed : " + this.issue.getId()));
            this.tryFixDradaVo.handleDownloadFailure(this.issue, error);
        }
    }

    @Override
    public final void fileDownloaded(String str, String path) {
        // The page counts as ready when it reports its resources, or when the file is a path
        // containing .pdf that the page lists. Only the file listener is removed here; failure and
        // page listening continue.
        if (str.equals(this.issue.getId()) && (this.issue.hasResourcesForPage(this.pageIndex) || (path.contains(".pdf") && this.issue.getPages().get(this.pageIndex).getFiles().contains(path)))) {
            Notifier.removeFileDownloadListener(this);
            this.issue.getPages().get(this.pageIndex).setBackgroundResourceDownloaded(true);
            // downloadReady is sent only while the manager still holds both the issue and its
            // downloader.
            if (this.tryFixDradaVo.issues.get(str) != null && this.tryFixDradaVo.downloaders.containsKey(str)) {
                Notifier.downloadReady(str);
            }
        }
    }

    @Override
    public final void pageDownloaded(String str, int i) {
        // Once the target page arrives, failure and page listening stop. The file listener stays
        // until its own condition is met.
        if (str.equals(this.issue.getId()) && i == this.pageIndex) {
            Notifier.removeDownloadFailedListener(this);
            Notifier.removePageDownloadedListener(this);
        }
    }
}
