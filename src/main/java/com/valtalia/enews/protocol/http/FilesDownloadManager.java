/*
 * Lazily creates a single shared FilesBackgroundDownloader with an empty header map, so its
 * headers come from the access protocol's provider, and forwards add and cancel requests to it.
 */
package com.valtalia.enews.protocol.http;

import java.util.Collections;

public class FilesDownloadManager {

    public static FilesDownloadManager instance = null;

    public static FilesBackgroundDownloader downloader;

    /**
     * The first call creates the downloader before the instance; later calls only return the
     * stored instance.
     */
    public static FilesDownloadManager getInstance() {
        if (instance == null) {
            downloader = new FilesBackgroundDownloader(Collections.emptyMap());
            instance = new FilesDownloadManager();
        }
        return instance;
    }

    public void addDownload(String url, String putPath, boolean general, FilesBackgroundDownloader.DownloadNotificationListener listener) {
        if (downloader != null)
            downloader.addDownload(url, putPath, general, listener);
    }

    public void cancelDownload(String url) {
        if (downloader != null)
            downloader.removeDownload(url);
    }
}
