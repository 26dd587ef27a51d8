/*
 * Keeps one process-wide list of AutoDownloadProgress trackers still running, so a caller can find
 * an existing download for a paper date before starting another. Trackers are added when a
 * download starts and removed when all their files are done or their feed fails to parse.
 */
package com.selsadex.zb.pdf;

import android.util.Log;

import java.util.ArrayList;

public class AutoDownloadProgressMultiplePapers {

    public static AutoDownloadProgressMultiplePapers instance = new AutoDownloadProgressMultiplePapers();

    private ArrayList<AutoDownloadProgress> autoDownloadsInProgress = new ArrayList<AutoDownloadProgress>();

    private AutoDownloadProgressMultiplePapers() {
    }

    public AutoDownloadProgress getAnyAutoDownloadsForPaper(String paperTag) {
        Log.d("AUTODOWNLOAD", autoDownloadsInProgress.size() + "items");
        if (paperTag != null) {
            for (AutoDownloadProgress ad : autoDownloadsInProgress) {
                // Returns the first tracker whose paper date equals the tag exactly; a null tag
                // always gives null.
                if (ad.getPaperDate().compareTo(paperTag) == 0) {
                    return ad;
                }
            }
        }
        return null;
    }

    /**
     * Does not check for duplicates, so callers look up the paper first.
     */
    public void addAutoDownload(AutoDownloadProgress ad) {
        if (ad != null) {
            autoDownloadsInProgress.add(ad);
            Log.d("AUTODOWNLOAD", autoDownloadsInProgress.size() + "items");
        }
    }

    public void removeAutoDownloadCompleted(AutoDownloadProgress ad) {
        if (ad != null) {
            if (autoDownloadsInProgress.contains(ad)) {
                autoDownloadsInProgress.remove(ad);
            }
        }
    }
}
