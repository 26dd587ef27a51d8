package com.valtalia.enews.features

/**
 * Represents contextual information passed to the SDK's feature modules.
 *
 * This class holds identifiers for the specific issue, content item, and any additional
 * metadata that are part of the current user action.
 *
 * @property issueId The identifier for the current issue.
 * @property contentId The identifier for the specific content item within the issue, or null.
 * @property extraInfo A map to hold any additional context-specific information.
 */
data class SdkContextInfo(
    val issueId: String?,
    val contentId: String?,
    val extraInfo: Map<String, String>?
)
