/*
 * Groups the downloads of one paper. Each file added is linked to this queue and handed to the
 * shared NormalPriorityThread or HighPriorityThread instance, and the trigger methods start those
 * threads. Completion comes back through downloadCompletedSuccess or downloadCompletedFail, which
 * count the file and pass it on with this queue's paper tag to the delegate.
 */
package com.selsadex.zb.pdf;

import android.content.Context;

public class BackgroundDownloadQueue {

    private DownloadFileCallback delegate;

    private int queueTotalCount;

    private int queueCompletedCount;

    private String paperTag;

    public BackgroundDownloadQueue(String paperTag) {
        delegate = null;
        queueTotalCount = 0;
        queueCompletedCount = 0;
        setPaperTag(paperTag);
    }

    public void triggerNormalThread(Context ctx) {
        NormalPriorityThread.instance.triggerNormalThread();
    }

    public void triggerPriorityThread(Context ctx) {
        HighPriorityThread.instance.triggerPriorityThread();
    }

    public DownloadFileCallback getDelegate() {
        return delegate;
    }

    public void setDelegate(DownloadFileCallback d) {
        this.delegate = d;
    }

    public void addToNormalQueue(DownloadFile d, Context ctx) {
        // The file keeps a reference to this queue, and the total counts only files queued through
        // these two methods, not files reported done some other way.
        d.setBackgroundDownloadQueue(this);
        NormalPriorityThread.instance.addToDownloadQueue(d);
        queueTotalCount += 1;
    }

    public void addToPriorityQueue(DownloadFile d, Context ctx) {
        d.setBackgroundDownloadQueue(this);
        HighPriorityThread.instance.addToDownloadQueue(d);
        queueTotalCount += 1;
    }

    public int getQueueTotalCount() {
        return queueTotalCount;
    }

    public void setQueueTotalCount(int queueTotalCount) {
        this.queueTotalCount = queueTotalCount;
    }

    public synchronized int getQueueCompletedCount() {
        return queueCompletedCount;
    }

    public synchronized void setQueueCompletedCount(int queueCompletedCount) {
        this.queueCompletedCount = queueCompletedCount;
    }

    public String getPaperTag() {
        return paperTag;
    }

    public void setPaperTag(String paperTag) {
        this.paperTag = paperTag;
    }

    public void downloadCompletedSuccess(DownloadFile d) {
        // The completed count changes under this object's lock, the same lock its getter and
        // setter use; the delegate is then called outside the lock.
        synchronized (this) { queueCompletedCount += 1; }
        // With no delegate set, the file is still counted but nobody is told.
        if (delegate != null) {
            delegate.downloadSuccess(d, getPaperTag());
        }
    }

    public void downloadCompletedFail(DownloadFile d, String status) {
        synchronized (this) { queueCompletedCount += 1; }
        if (delegate != null) {
            delegate.downloadFail(d, status, getPaperTag());
        }
    }
}
