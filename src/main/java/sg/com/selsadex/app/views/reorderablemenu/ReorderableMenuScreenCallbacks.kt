/*
 * Declares the UI events a reorderable menu screen reports to its host: save, back, item updates,
 * clicks, additions, removal, long press and edit toggling.
 */
package sg.com.selsadex.app.views.reorderablemenu

import sg.com.selsadex.app.reorderablemenu.ItemData

interface ReorderableMenuScreenCallbacks {
    fun onSave()

    fun onToolbarBackPressed()

    fun onItemsUpdated()

    fun onTopItemClicked(selectedItem: String)

    fun onBottomItemAddedToTop(selectedItem: String)

    fun onRemoveItemClicked(item: ItemData, removed: Boolean)

    fun onLongPress(selected: Boolean)

    fun editButtonSelected(selected: Boolean)
}
