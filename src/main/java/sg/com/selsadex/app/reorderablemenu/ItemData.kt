/*
 * Describes one menu entry by title and key; locked and highlighted default to false.
 */
package sg.com.selsadex.app.reorderablemenu

data class ItemData(
    val title: String,
    val key: String,
    val isLocked: Boolean = false,
    val isHighlighted: Boolean = false
)
