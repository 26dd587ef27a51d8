/*
 * Declares the operations for listing downloaded issues and for deleting, pausing or resuming one
 * issue.
 */
package com.valtalia.administration.repo

import com.valtalia.administration.IssueItem

interface DownloadedIssueRepository {
    fun getDownloadedIssue(): List<IssueItem>
    fun deleteIssue(issueId: String?)
    fun pauseDownloading(issueId: String?)
    fun resumeDownloading(issueId: String?)
}
