package com.valtalia.enews.api;

import com.valtalia.enews.model.DradaVoState;

/**
 * This interface should be used for providing access to various data information for a specific issue
 */
public interface CCIIssueDataState {

    /**
     * Returns the downloaded bytes so far from the beginning of the downloading.
     */
    Long getDownloadedBytes();

    /**
     * Returns the total size of the issue in bytes.
     */
    Long getTotalBytes();

    /**
     * Returns the total number of files to be downloaded for the issue.
     */
    int getTotalNumberOfFiles();

    /**
     * Returns the number of downloaded files so far.
     */
    int getNumberOfDownloadedFiles();

    /**
     * Should return a percentage represented downloading of the issue.
     * Use {@link CCIIssueDataState#getDownloadedBytes()} and {@link CCIIssueDataState#getTotalBytes()} instead.
     * @return double percentage notation of the downloaded issue. E.g. 65.17 (equals to 65.17%).
     */
    @Deprecated
    double getPercentDownloaded();

    /**
     * Returns an enum value indicating the state of the download
     */
    DradaVoState getDownloadState();

    /**
     * Returns the UNIX timestamp in milliseconds when the issue was finished downloading.
     */
    long getTimestampWhenDownloaded();

    /**
     * Returns the identifier of the issue.
     */
    String getIssueIdentifier();

    /**
     * Returns the last updated date of the issue.
     */
    String getLastUpdatedDate();

    /**
     * Returns the lockedFromAutoDelete flag of the issue.
     */
    boolean getLockedFromAutoDelete();

    /**
     * Returns the CCI objects JSON URL of the issue.
     */
    String getCCIObjectsJsonUrl();

    /**
     * Returns whether the issue's data is flagged as corrupted.
     */
    boolean isDataCorrupted();
}
