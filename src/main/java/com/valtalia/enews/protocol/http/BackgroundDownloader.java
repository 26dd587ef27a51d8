/*
 * Downloads the remaining files of one issue on a pool of three threads, taking file names from a
 * DownloadQueue built for that issue. start() calls downloadNext three times, each time with its
 * own HttpFileDownloader. Each call either submits a download task for the next file or, when the
 * queue is empty, counts one finished worker. The third empty result calls
 * IssueManager.finishedDownloading and records the download time. The prioritize methods forward
 * to the queue to reorder the remaining work.
 */
package com.valtalia.enews.protocol.http;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.valtalia.enews.authentication.CCIAccessProtocolManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.internal.InternalURLHandler;
import com.valtalia.enews.protocol.internal.IssueManager;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BackgroundDownloader {
    public final Issue issue;
    public final Uri opsUrl;
    public final DownloadQueue downloadQueue;
    /**
     * Request headers; the constructor may replace them with headers from the access provider.
     */
    public Map headers;
    public volatile boolean stopped;
    /**
     * Counts the downloadNext calls that found no file left; the issue counts as finished when
     * this reaches 3.
     */
    public final AtomicInteger finishedCount;
    public final ExecutorService executor;

    public BackgroundDownloader(Issue issue, Map<String, String> headers) {
        this.issue = issue;
        this.headers = headers;
        resolveHeaders(headers);
        this.opsUrl = InternalURLHandler.OPSUrlFromCCIObjectJsonUrl(issue.getDataState().getCCIObjectsJsonUrl());
        downloadQueue = new DownloadQueue(issue);
        stopped = false;
        finishedCount = new AtomicInteger(0);
        executor = Executors.newFixedThreadPool(3);
    }

    public final void downloadNext(HttpFileDownloader downloader) {
        String fileName = downloadQueue.nextFileName();
        if (fileName != null) {
            executor.submit(new IssueFileDownloadTask(this, fileName, downloader));
        } else if (finishedCount.incrementAndGet() == 3) {
            // all three download workers found the queue empty
            ((IssueManager) IssueManager.getInstance()).finishedDownloading(issue);
            issue.getDataState().setTimeWhenDownload(System.currentTimeMillis());
        }
    }

    public final void resolveHeaders(Map headers) {
        // Falls back to the provider's headers for this issue when the map is the shared empty map
        // or has no entries and a provider is registered. The constructor has already stored the
        // same map in this.headers.
        if ((this.headers == Collections.EMPTY_MAP || headers.isEmpty()) && CCIAccessProtocolManager.INSTANCE.getHeaderProvider() != null) {
            this.headers = CCIAccessProtocolManager.INSTANCE.getHeaderProvider().getHeaders(issue.getId());
        }
    }

    public void prioritizeArticle(@NonNull Article article) {
        downloadQueue.prioritizeArticle(article);
    }

    public void prioritizePage(@NonNull Page page) {
        downloadQueue.prioritizePage(page);
    }

    public void start() {
        // Resets only the stop flag; finishedCount keeps any value it has already reached.
        stopped = false;
        for (int i = 0; i < 3; i++) {
            downloadNext(new HttpFileDownloader());
        }
    }

    public void stop() {
        stopped = true;
    }
}
