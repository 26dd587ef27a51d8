/*
 * Turns an item click into a callback call, passing only the item's key to onTopItemClicked and
 * dropping the rest of the item.
 */
package sg.com.selsadex.app.views.reorderablemenu

import sg.com.selsadex.app.reorderablemenu.ItemData

internal class ReorderableMenuActionHandler(
    private val callbacks: ReorderableMenuScreenCallbacks
) : (ItemData) -> Unit {
    override fun invoke(content: ItemData) {
        callbacks.onTopItemClicked(content.key)
    }
}
