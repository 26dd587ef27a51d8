/*
 * Pairs a permission with its rationale and denial texts and an optional icon resource.
 */
package sg.com.selsadex.app.utils

data class PermissionProperties(
    val permission: String,
    val rationaleTitle: String,
    val rationaleMessage: String,
    val deniedTitle: String,
    val deniedMessage: String,
    val iconResourceId: Int? = null,
)
