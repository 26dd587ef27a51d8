/*
 * Events a reorderable menu screen reports to its handler: item removal, save, list updates, long
 * press, item clicks, edit toggling, moving an item to the top list, and toolbar back.
 */
package sg.com.selsadex.appbt.views.reorderablemenu

import sg.com.selsadex.reorderablemenu.ItemData

interface ReorderableMenuScreenCallbacks {

    fun onRemoveItemClicked(
        item: ItemData,
        removed: Boolean
    )

    fun onSave()
    fun onItemsUpdated()
    fun onLongPress(selected: Boolean)
    fun onTopItemClicked(selectedItem: String)
    fun editButtonSelected(selected: Boolean)
    fun onBottomItemAddedToTop(selectedItem: String)
    fun onToolbarBackPressed()
}
