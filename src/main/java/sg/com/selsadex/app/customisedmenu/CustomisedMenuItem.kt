/*
 * Defines a serializable, recursive menu node whose children list alone decides whether it is
 * expandable. The expanded flag is runtime UI state left out of serialization.
 */
package sg.com.selsadex.app.customisedmenu

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class CustomisedMenuItem(
    val id: String,
    val title: String,
    val expandedItems: List<CustomisedMenuItem> = emptyList(),
    /**
     * Whether an expandable item is shown expanded.
     * Excluded from serialization.
     */
    @Transient
    var isExpanded: Boolean = false,
    val isFixed: Boolean = false,
    val parentId: String? = null
) {
    fun isExpandable(): Boolean = expandedItems.isNotEmpty()
}
