package com.valtalia.enews.api

/**
 * Interface for providing request header information for an issue.
 */
interface CCIHeaderProvider {
    /**
     * Returns the request headers for one issue; the issue id may be null.
     */
    fun getHeaders(pIssueId: String?): Map<String, String>

    /**
     * Return a new request header
     */
    fun refreshHeaders(pIssueId: String?): Map<String, String>
}
