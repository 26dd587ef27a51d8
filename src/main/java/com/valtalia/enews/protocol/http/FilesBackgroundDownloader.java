/*
 * Keeps the shared state for a pool of background file downloads: a queue of URLs, a synchronized
 * map from URL to destination path, a map from URL to listener, request headers, a stop flag, a
 * failure counter and a fixed pool of three threads. addDownload records the path and listener,
 * queues the URL, clears the stop flag and submits one FilesDownloadTask for the next queued name.
 * Each successful task submits the next one itself, so work flows through the queue as a chain.
 * When the header map passed in is empty, headers are taken from the access protocol's header
 * provider if one is set.
 */
package com.valtalia.enews.protocol.http;

import com.valtalia.enews.authentication.CCIAccessProtocolManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class FilesBackgroundDownloader {

    public final FileDownloadQueue queue;

    /**
     * Volatile so pool threads see a stop set by another thread; a set flag only stops tasks from
     * chaining further downloads.
     */
    public volatile boolean stopped;
    public final ExecutorService executor;
    /**
     * Exceptions thrown inside tasks of this downloader; it is never reset, so only the third one
     * reaches a listener.
     */
    public final AtomicInteger failureCount;
    public Map urls = Collections.synchronizedMap(new HashMap());

    public Map headers;

    public final Map listeners = Collections.synchronizedMap(new HashMap());

    /**
     * Seeds the queue with the keys of the given map but submits no task; downloads start only
     * when addDownload is called.
     */
    public FilesBackgroundDownloader(Map<String, String> urls, Map<String, String> headers) {
        this.urls = Collections.synchronizedMap(urls);
        this.headers = headers;
        if ( this.headers == Collections.emptyMap() || this.headers.isEmpty()) {
            CCIAccessProtocolManager accessProtocol = CCIAccessProtocolManager.INSTANCE;
            if (accessProtocol.getHeaderProvider() != null)
                this.headers = accessProtocol.getHeaderProvider().getHeaders(null);
        }
        queue = new FileDownloadQueue(new ArrayList(urls.keySet()));
        this.stopped = false;
        this.failureCount = new AtomicInteger(0);
        this.executor = Executors.newFixedThreadPool(3);
    }

    public FilesBackgroundDownloader(Map<String, String> headers) {
        this.headers = headers;
        loadDefaultHeaders(this.headers);

        queue = new FileDownloadQueue();
        this.stopped = false;
        this.failureCount = new AtomicInteger(0);
        this.executor = Executors.newFixedThreadPool(3);
    }

    /**
     * Each task calls this before its request, so while the headers are still empty a header
     * provider registered later can fill them. Without a provider the headers stay as they are.
     */
    public final void loadDefaultHeaders(Map headers){
        if ( this.headers == Collections.emptyMap() || headers.isEmpty()) {
            CCIAccessProtocolManager accessProtocol = CCIAccessProtocolManager.INSTANCE;
            if (accessProtocol.getHeaderProvider() != null)
                this.headers = accessProtocol.getHeaderProvider().getHeaders(null);
        }
    }

    /**
     * Submits exactly one task per call, for whatever name the queue yields next, which need not
     * be the URL just added.
     */
    public void addDownload(String url, String putpath, boolean general, DownloadNotificationListener listener) {
        this.urls.put(url, putpath);
        this.listeners.put(url, listener);
        queue.addFileIntoQueue(url, general);
        stopped = false; //since a new download request was submitted, need to resume the downloader instance
        HttpFileDownloader fileDownloader = new HttpFileDownloader();
        String url1 = queue.nextFileName();
        // If the queue yields no name, no task is submitted and the URL waits in the queue for a
        // running task to reach it.
        if (url1 == null) {
            return;
        }

        FilesDownloadTask task = new FilesDownloadTask(this, fileDownloader, url1);
        executor.submit(task);
    }

    /**
     * Forgets the URL in all three structures, so a task that later picks it up finds no path and
     * no listener.
     */
    public void removeDownload(String url) {
        queue.removeFileFromQueue(url);
        this.listeners.remove(url);
        this.urls.remove(url);
    }

    /**
     * Running tasks are not interrupted and the pool is not shut down; clearing the flag again
     * only takes another addDownload.
     */
    public void stop() {
        stopped = true;
    }

    /**
     * Callbacks run on the pool thread that finished the download.
     */
    public interface DownloadNotificationListener {
        void onDownloadCompleted(String url);
        void onDownloadFailed(String url, HttpFileDownloader.FailedResult failedResult);
        void onDownloadNotModified(String url);
    }
}
