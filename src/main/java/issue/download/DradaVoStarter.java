/*
 * Wraps a caller's initialization callback and starts or resumes the background download once the
 * issue is initialized. downloadInitialized sets the issue's page settings, records it in the
 * manager and notifies the wrapped callback. Then, under a lock on the manager's downloader map,
 * it either creates a downloader with a BackgroundResourceListener or resumes a suspended one. The
 * downloader is started outside the lock, and start events go to both the wrapped callback and the
 * notifier. The other callbacks forward to the wrapped callback when it is non-null.
 */
package issue.download;

import com.valtalia.enews.activities.LastIssuePage;
import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.DradaVoState;
import com.valtalia.enews.protocol.http.BackgroundDownloader;
import com.valtalia.enews.protocol.internal.DradaVoInitializationCallback;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.util.logger.TimberUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Map;

import timber.log.Timber;

public final class DradaVoStarter implements DradaVoInitializationCallback {
    public final DradaVoInitializationCallback callback;
    public final Map headers;
    public final String issueId;
    public final IssueManager manager;
    public final int pageIndex;

    public DradaVoStarter(IssueManager issueManager, DradaVoInitializationCallback dradaVoCallback, int i, String str, Map map) {
        this.manager = issueManager;
        this.callback = dradaVoCallback;
        this.pageIndex = i;
        this.issueId = str;
        this.headers = map;
    }

    @Override
    public final void downloadInitialized(Issue issue) {
        BackgroundDownloader issueDownloader;
        issue.setPriorityPageIndexForDownload(this.pageIndex);
        // The current page is the last opened page when this issue was the last one opened;
        // otherwise it is the requested page.
        issue.setCurrentPage(LastIssuePage.isLastOpenedIssue(this.issueId) ? LastIssuePage.lastOpenPage() : this.pageIndex);
        // An issue that is already recorded is kept rather than replaced.
        if (!this.manager.issues.containsKey(issue.getId())) {
            this.manager.issues.put(issue.getId(), issue);
            Timber.w(TimberUtils.processTimberLogMessage("Issue added : " + issue.getId() + " - Count : " + this.manager.issues.size()));
        }
        this.callback.downloadInitialized(issue);
        LogInstrumentation.d("IssueManager", "start progressive download");
        // Locking the downloader map makes the check and the insert one step, so concurrent
        // initializations for one id create at most one downloader and listener.
        synchronized (this.manager.downloaders) {
            if (!this.manager.downloaders.containsKey(issue.getId())) {
                LogInstrumentation.d("IssueManager", "adding notifier for issue id: " + issue.getId());
                BackgroundResourceListener backgroundResourceListener = new BackgroundResourceListener(this.manager, issue, this.pageIndex);
                Notifier.addDownloadFailedListener(backgroundResourceListener);
                Notifier.addPageDownloadedListener(backgroundResourceListener);
                Notifier.addFileDownloadListener(backgroundResourceListener);
                issueDownloader = new BackgroundDownloader(issue, this.headers);
                this.manager.downloaders.put(issue.getId(), issueDownloader);
                issue.getDataState().setDownloadState(DradaVoState.DOWNLOADING);
            } else if (issue.getDataState().getDownloadState() == DradaVoState.SUSPENDED) {
                issue.getDataState().setDownloadState(DradaVoState.DOWNLOADING);
                issueDownloader = this.manager.downloaders.get(issue.getId());
            } else {
                issueDownloader = null;
            }
        }
        // start runs only after the lock is released.
        if (issueDownloader != null) {
            issueDownloader.start();
            this.callback.downloadStarted(issue.getId());
            Notifier.downloadStarted(issue.getId());
        }
    }

    @Override
    public final void downloadRequested(String str) {
        DradaVoInitializationCallback dradaVoCallback = this.callback;
        if (dradaVoCallback != null) {
            dradaVoCallback.downloadRequested(str);
        }
        // The notifier broadcast happens even when there is no wrapped callback.
        Notifier.downloadRequested(str);
    }

    @Override
    public final void downloadStarted(String str) {
        DradaVoInitializationCallback dradaVoCallback = this.callback;
        if (dradaVoCallback != null) {
            dradaVoCallback.downloadStarted(str);
        }
    }

    @Override
    public final void downloadInitializationFailed(String description) {
        DradaVoInitializationCallback dradaVoCallback = this.callback;
        if (dradaVoCallback != null) {
            dradaVoCallback.downloadInitializationFailed(description);
        }
    }

    @Override
    public final void downloadInitializationFailed(String str, CCIeNewsErrorInformation cCIeNewsErrorInformation) {
        Timber.w(TimberUtils.processTimberLogMessage(" Download initializationFailed : " + this.issueId));
        DradaVoInitializationCallback dradaVoCallback = this.callback;
        if (dradaVoCallback != null) {
            dradaVoCallback.downloadInitializationFailed(str, cCIeNewsErrorInformation);
        }
    }
}
