package com.valtalia.enews.api

import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.DradaVoCallback
import com.valtalia.enews.protocol.internal.ResumeBackgroundDownloadsCallback

/**
 * This class take the responsibility for:
 * + Getting issues and their data states
 * + Do the task delete issue
 * + Downloading issues
 */
interface CCIIssueManager {
    /**
     * This method help to check if an Issue has changed in its content.
     */
    fun isIssueUpdated(pIssue: Issue, pHeader: Map<String, String>?): Boolean

    /**
     * Check if issue object is opened able
     * @return true if everything is ok else it is false
     */
    fun isIssueOpenAble(pIssueId: String?): Boolean

    /**
     * This will returned the List of all IssueDataState inside system
     * @return All [CCIIssueDataState] issue data state inside program database
     */
    val issueDataStates: List<CCIIssueDataState?>

    /**
     * Get a IssueDatastate follow issue id
     */
    fun getIssueDataState(pIssueId: String?): CCIIssueDataState

    /**
     * This method help to resume the background downloads.
     */
    fun resumeBackgroundDownloads(pHeader: Map<String, String>?, pResumeBackgroundDownloadCallback: ResumeBackgroundDownloadsCallback?)

    /**
     * This method help to suspend/pause downloading each file in this issue
     */
    fun suspendDownloading(id: String?)

    /**
     * This method help to resume downloading each file in this issue
     */
    fun resumeDownloading(id: String?, pDradaVoCallback: DradaVoCallback?)

    /**
     * Start downloading for a new issue
     */
    fun startBackgroundDownload(issueUrl: String?, priorityPageIndex: Int, pHeader: Map<String, String>?, callback: DradaVoCallback?)

    /**
     * This method help to get the issue with the ID
     * @param id ID of issue
     * @return Issue following ID
     */
    operator fun get(id: String?): Issue

    /**
     * Delete the issue files of the issue ID
     *
     * @param id ID of issue
     */
    fun delete(id: String?)

    /**
     * Clear all registered callbacks. This method can be used to remove all references to an Activity or a Fragment
     */
    fun clearCallbacks()
}
