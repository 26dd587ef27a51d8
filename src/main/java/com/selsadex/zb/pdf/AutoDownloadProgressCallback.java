/*
 * Receives progress counts for a paper's downloads: total, finished, failed, and the paper tag.
 */
package com.selsadex.zb.pdf;

public interface AutoDownloadProgressCallback {

    public void triggerProgressUpdate(int pdfsTotal, int pdfsCompleted, int pdfsErrored, String paperTag);

}
