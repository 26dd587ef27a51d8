/*
 * Models the three screen states: Success holds the selected and unselected item lists, Loading is
 * one shared object, and Error carries its throwable.
 */
package sg.com.selsadex.app.views.reorderablemenu

import sg.com.selsadex.app.reorderablemenu.ItemData

sealed class ReorderableMenuState {
    class Success(
        val selectedItems: List<ItemData>,
        val unselectedItems: List<ItemData>,
    ) : ReorderableMenuState()
    object Loading : ReorderableMenuState()
    class Error(
        val throwable: Throwable,
    ) : ReorderableMenuState()
}
