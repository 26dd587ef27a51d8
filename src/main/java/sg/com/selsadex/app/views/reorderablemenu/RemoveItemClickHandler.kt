/*
 * Adapts a two-argument function type to the screen callbacks, passing each remove click's item
 * and top-item flag unchanged to onRemoveItemClicked.
 */
package sg.com.selsadex.app.views.reorderablemenu

import sg.com.selsadex.app.reorderablemenu.ItemData

internal class RemoveItemClickHandler(
    private val callbacks: ReorderableMenuScreenCallbacks
) : (ItemData, Boolean) -> Unit {
    override fun invoke(itemData: ItemData, isTopItem: Boolean) =
        callbacks.onRemoveItemClicked(itemData, isTopItem)
}
