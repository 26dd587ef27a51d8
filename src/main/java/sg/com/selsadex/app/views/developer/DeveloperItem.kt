/*
 * Pairs a row type with its display name and the action run when the row is tapped.
 */
package sg.com.selsadex.app.views.developer

data class DeveloperItem(
    val type: DeveloperItemType,
    val name: String,
    val action: () -> Unit
)
