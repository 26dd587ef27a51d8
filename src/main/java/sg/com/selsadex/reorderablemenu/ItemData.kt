/*
 * Menu entry whose data-class equality compares all four fields, which removal by value in the
 * view model depends on.
 */
package sg.com.selsadex.reorderablemenu

data class ItemData(val title: String, val key: String, val isLocked: Boolean = false, val isHighlighted: Boolean = false)
