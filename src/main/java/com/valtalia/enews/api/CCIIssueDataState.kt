package com.valtalia.enews.api

import com.valtalia.enews.model.DradaVoState

/**
 * This interface should be used for providing access to various data information for a specific issue
 */
interface CCIIssueDataState {

    /**
     * Returns the downloaded bytes so far from the beginning of the downloading.
     */
    val downloadedBytes: Long

    /**
     * Returns the total size of the issue in bytes.
     */
    val totalBytes: Long

    /**
     * Returns the total number of files to be downloaded for the issue.
     */
    val totalNumberOfFiles: Int

    /**
     * Returns the number of downloaded files so far.
     */
    val numberOfDownloadedFiles: Int

    /**
     * Should return a percentage represented downloading of the issue.
     * Use [CCIIssueDataState.downloadedBytes] and [CCIIssueDataState.totalBytes] instead.
     * @return double percentage notation of the downloaded issue. E.g. 65.17 (equals to 65.17%).
     */
    @Deprecated("Use downloadedBytes and totalBytes")
    fun getPercentDownloaded(): Double

    /**
     * Returns an enum value indicating the state of the download
     */
    val downloadState: DradaVoState

    /**
     * Returns the UNIX timestamp in milliseconds when the issue was finished downloading.
     */
    fun getTimestampWhenDownloaded(): Long

    /**
     * Returns the identifier of the issue.
     */
    val issueIdentifier: String

    /**
     * Returns the last updated date of the issue.
     */
    val lastUpdatedDate: String

    /**
     * Returns the lockedFromAutoDelete flag of the issue.
     */
    val lockedFromAutoDelete: Boolean

    /**
     * Returns the CCI objects JSON URL of the issue.
     */
    val cCIObjectsJsonUrl: String

    /**
     * Returns whether the issue's data is flagged as corrupted.
     */
    fun isDataCorrupted(): Boolean
}
