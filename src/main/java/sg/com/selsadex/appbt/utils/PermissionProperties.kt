/*
 * Holds one permission string with title and message texts for its rationale and denied cases,
 * plus an optional icon resource id.
 */
package sg.com.selsadex.appbt.utils

data class PermissionProperties(
    val permission: String,
    val rationaleTitle: String,
    val rationaleMessage: String,
    val deniedTitle: String,
    val deniedMessage: String,
    val iconResourceId: Int? = null
)
