/*
 * Downloads one file of an issue on a BackgroundDownloader thread. It builds a relative URL from
 * the file path, adding a "rev" query parameter when the issue has a last revision for it,
 * prefixes the downloader's base URL and saves to the issue's file for that path. On success it
 * adds the file's size and a count of one to the issue's data state, sends a progress
 * notification, marks the issue downloaded at 100 percent and asks the downloader for the next
 * file unless it is stopped. The first failure stops the downloader and is reported to
 * IssueManager; exceptions are counted and only the third is reported.
 */
package com.valtalia.enews.protocol.http;

import android.net.Uri;

import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.model.DradaVoState;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class IssueFileDownloadTask implements Runnable {
    public final BackgroundDownloader downloader;
    public final String path;
    public final HttpFileDownloader fileDownloader;

    public IssueFileDownloadTask(BackgroundDownloader downloader, String path, HttpFileDownloader fileDownloader) {
        this.downloader = downloader;
        this.path = path;
        this.fileDownloader = fileDownloader;
    }

    @Override
    public final void run() {
        try {
            String url2 = path;

            // Uri.Builder percent-encodes the path, so "img/a+b.jpg" first becomes
            // "img/a%2Bb.jpg"; the replacements below turn "+" and ":" back into literal
            // characters.
            Uri.Builder uriBuilder = new Uri.Builder().path(url2);
            String revision = this.downloader.issue.getLastRevForPath(url2);
            if (revision != null && !revision.isEmpty())
                uriBuilder.appendQueryParameter("rev", revision);

            url2 = uriBuilder.build().toString();
            url2 = url2.replaceAll("%2B","+");
            url2 = url2.replaceAll("%3A",":");

            downloader.resolveHeaders(this.downloader.headers);

            // The four-argument get downloads in fallback mode to a temporary file and uses the
            // issue id for any header refresh.
            HttpFileDownloader.Result result = this.fileDownloader.get(downloader.issue.getId(), this.downloader.opsUrl+url2, this.downloader.headers, this.downloader.issue.getFile(path));

            if (result instanceof HttpFileDownloader.SuccesResult) {
                // Progress adds the size the issue records for this file, not the bytes actually
                // transferred.
                this.downloader.issue.getDataState().addToDownloadedBytes(this.downloader.issue.getSizeOfFile(path));
                this.downloader.issue.getDataState().addToNumberOfDownloadedFiles(1);
                Notifier.fileDownloaded(this.downloader.issue.getId(), path, this.downloader.issue.getDataState().getPercentDownloaded());

                // Exact comparison: the issue is marked downloaded only when the percentage is
                // exactly 100.
                if (this.downloader.issue.getDataState().getPercentDownloaded() == 100.0D) {
                    this.downloader.issue.getDataState().setDownloadState(DradaVoState.DOWNLOADED);
                    this.downloader.issue.getDataState().setTimeWhenDownload(System.currentTimeMillis());
                }

                if (!this.downloader.stopped) {
                    // Passes the same downloader instance on, so the next file shares its buffer
                    // and auth retry count.
                    this.downloader.downloadNext(this.fileDownloader);
                }
            } else if (!(result instanceof HttpFileDownloader.NotModifiedResult)) {
                if (result instanceof HttpFileDownloader.FailedResult) {
                    HttpFileDownloader.FailedResult failedResult = (HttpFileDownloader.FailedResult) result;
                    boolean firstFailure;
                    // The check and the set happen under one lock, so when several tasks fail at
                    // once only one reports the failure.
                    synchronized (this.downloader) {
                        firstFailure = !this.downloader.stopped;
                        this.downloader.stopped = true;
                    }
                    if (firstFailure) {
                        CCIeNewsErrorInformation errorInformation = CCIeNewsNetworkingError.getErrorInformation(CCIeNewsNetworkingError.CCIeNewsNetworkingErrorType.ISSUE_FILES_DOWNLOAD_FAILED,failedResult.responseCode, failedResult.exceptionMessage);
                        ((IssueManager) IssueManager.getInstance()).failedDownloading(this.downloader.issue, errorInformation);
                    }
                }
            } else {
                // This request sends no ETag of its own, so a 304 stops the downloader without
                // reporting anything to IssueManager.
                LogInstrumentation.e(IssueFileDownloadTask.class.toString(), "Got HTTP response 'Not Modified' (should not happen)");
                if (!this.downloader.stopped) {
                    this.downloader.stopped = true;
                }
            }

        } catch (Exception e) {
            // The counter is shared by all tasks of this downloader, so only exactly the third
            // exception reports failure; the others are only logged.
            if (this.downloader.finishedCount.incrementAndGet() == 3) {
                LogInstrumentation.e("com.valtalia.enews.protocol.http.BackgroundDownloader", "Download failed due to exception in downloader threads :", e);
                CCIeNewsErrorInformation errorInformation = CCIeNewsNetworkingError.getErrorInformation(CCIeNewsNetworkingError.CCIeNewsNetworkingErrorType.ISSUE_FILES_DOWNLOAD_FAILED, -1, "Download failed due to " + e.toString());
                ((IssueManager) IssueManager.getInstance()).failedDownloading(this.downloader.issue, errorInformation);
            } else {
                LogInstrumentation.w("com.valtalia.enews.protocol.http.BackgroundDownloader", "A Downloading thread got exception and terminated : ", e);
            }
        }
    }
}
