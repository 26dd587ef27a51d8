/*
 * Tracks one paper's auto-download as a DownloadFileCallback. The caller raises the expected total
 * with addFileCount, and each success or failure callback counts as one finished page, with
 * failures also counted as errors. After each callback the counts go to an optional
 * AutoDownloadProgressCallback, and once the finished count reaches the total the tracker removes
 * itself from the shared AutoDownloadProgressMultiplePapers registry.
 */
package com.selsadex.zb.pdf;

public class AutoDownloadProgress implements DownloadFileCallback {

    private BackgroundDownloadQueue backgroundDownloadQueue;

    private String paperDate;

    /**
     * Grows by one per addFileCount call; the total must be raised before callbacks arrive, or a
     * callback against a lower total removes the tracker early.
     */
    private int totalNumberOfPages = 0;

    private int pagesCompleted = 0;

    private AutoDownloadProgressCallback delegate;

    /**
     * The queue starts null and is attached later with setBackgroundDownloadQueue; a null delegate
     * only turns off progress updates, while counting and removal still happen.
     */
    public AutoDownloadProgress(AutoDownloadProgressCallback d, String paper) {
        delegate = d;
        paperDate = paper;
        backgroundDownloadQueue = null;
    }

    public void addFileCount() {
        this.totalNumberOfPages += 1;
    }

    public int getTotalNumberOfPages() {
        return totalNumberOfPages;
    }

    public void setTotalNumberOfPages(int totalNumberOfPages) {
        this.totalNumberOfPages = totalNumberOfPages;
    }

    public int getPagesCompleted() {
        return pagesCompleted;
    }

    public void setPagesCompleted(int pagesCompleted) {
        this.pagesCompleted = pagesCompleted;
    }

    public int getPagesErrored() {
        return pagesErrored;
    }

    public void setPagesErrored(int pagesErrored) {
        this.pagesErrored = pagesErrored;
    }

    private int pagesErrored = 0;

    @Override
    public void downloadSuccess(DownloadFile downloadFile, String paperTag) {
        // Example: with a total of 3, two successes and one failure give completed 3 and errored
        // 1, and the third callback removes the tracker.
        pagesCompleted += 1;
        if (getDelegate() != null) {
            getDelegate().triggerProgressUpdate(totalNumberOfPages, pagesCompleted, pagesErrored, paperTag);
        }
        // Using >= keeps later callbacks harmless: removal runs again, but the registry ignores a
        // tracker it no longer holds.
        if (pagesCompleted >= totalNumberOfPages) {
            AutoDownloadProgressMultiplePapers.instance.removeAutoDownloadCompleted(this);
        }
    }

    @Override
    public void downloadFail(DownloadFile downloadFile, String result, String paperTag) {
        // A failure still counts as finished so the total can be reached and the tracker released.
        pagesCompleted += 1;
        pagesErrored += 1;
        if (getDelegate() != null) {
            getDelegate().triggerProgressUpdate(totalNumberOfPages, pagesCompleted, pagesErrored, paperTag);
        }
        if (pagesCompleted >= totalNumberOfPages) {
            AutoDownloadProgressMultiplePapers.instance.removeAutoDownloadCompleted(this);
        }
    }

    @Override
    public void downloadingFile(DownloadFile downloadFile, String paperTag) {

    }

    public String getPaperDate() {
        return paperDate;
    }

    public void setPaperDate(String paperDate) {
        this.paperDate = paperDate;
    }

    public AutoDownloadProgressCallback getDelegate() {
        return delegate;
    }

    public void setDelegate(AutoDownloadProgressCallback d) {
        this.delegate = d;
    }

    public BackgroundDownloadQueue getBackgroundDownloadQueue() {
        return backgroundDownloadQueue;
    }

    public void setBackgroundDownloadQueue(BackgroundDownloadQueue autoBackgroundDownloadQueue) {
        this.backgroundDownloadQueue = autoBackgroundDownloadQueue;
    }
}
