/*
 * Downloads one queued URL to the path recorded for it and reports the outcome to that URL's
 * listener. On success it takes the next name from the owner's queue and submits a new task unless
 * the owner is stopped, which keeps the chain going. A failed or not-modified result sets the
 * owner's stop flag and notifies the listener only if the owner was still running. Exceptions bump
 * the owner's shared failure counter; only the third one is reported to the listener, with a null
 * result.
 */
package com.valtalia.enews.protocol.http;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import org.apache.commons.io.FileUtils;

public final class FilesDownloadTask implements Runnable {
    public final FilesBackgroundDownloader owner;
    public final HttpFileDownloader fileDownloader;
    public final String fileName;

    public FilesDownloadTask(FilesBackgroundDownloader owner, HttpFileDownloader fileDownloader, String fileName) {
        this.owner = owner;
        this.fileDownloader = fileDownloader;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        try {
            // Refills the owner's headers from the provider if they are still empty when this task
            // runs.
            this.owner.loadDefaultHeaders(owner.headers);
            // The four-argument get downloads in fallback mode, to a temporary file that is
            // renamed over the destination once complete; a null issue id is passed on to any
            // header refresh.
            HttpFileDownloader.Result result = this.fileDownloader.get(null, this.fileName, this.owner.headers, FileUtils.getFile((String) this.owner.urls.get(this.fileName)));

            FilesBackgroundDownloader.DownloadNotificationListener listener=(FilesBackgroundDownloader.DownloadNotificationListener)this.owner.listeners.get(this.fileName);

            if (result instanceof HttpFileDownloader.SuccesResult) {

                if (listener != null)
                    listener.onDownloadCompleted(this.fileName);

                // The same downloader instance is reused, so chained downloads share its buffer
                // and auth retry count.
                if (!this.owner.stopped) {
                  String nextFileName=this.owner.queue.nextFileName();
                  if (nextFileName != null) {
                    FilesDownloadTask task = new FilesDownloadTask(this.owner, this.fileDownloader, nextFileName);
                    this.owner.executor.submit(task);

                  }

                }
            } else if (!(result instanceof HttpFileDownloader.NotModifiedResult)) {
              if (result instanceof HttpFileDownloader.FailedResult) {
                HttpFileDownloader.FailedResult failedResult = (HttpFileDownloader.FailedResult) result;
                // Only the task that first sees the owner running notifies; results arriving after
                // the stop are dropped silently.
                if (!this.owner.stopped) {
                  this.owner.stopped = true;

                  if (listener != null)
                    listener.onDownloadFailed(this.fileName, failedResult);

                }
              }
            } else {

              //should not happen
              LogInstrumentation.e(FilesDownloadTask.class.toString(), "Got HTTP response 'Not Modified' (should not happen)");
              if (!this.owner.stopped) {
                this.owner.stopped = true;

                if (listener != null)
                  listener.onDownloadNotModified(this.fileName);

              }
            }

        } catch (Exception e) {
            // The counter is shared by all tasks of the owner and never reset, so the first two
            // exceptions and any after the third are only logged.
            if (this.owner.failureCount.incrementAndGet() == 3) {
                LogInstrumentation.e("com.valtalia.enews.protocol.http.FilesBackgroundDownloader", "Download failed due to exception in downloader threads :", e);
                FilesBackgroundDownloader.DownloadNotificationListener listener2=(FilesBackgroundDownloader.DownloadNotificationListener)this.owner.listeners.get(this.fileName);
                if (listener2 != null)
                    listener2.onDownloadFailed(this.fileName,null);
            } else {
                LogInstrumentation.w("com.valtalia.enews.protocol.http.FilesBackgroundDownloader", "A Downloading thread got exception and terminated : ", e);
            }
        }
    }
}
