/*
 * The menu screen's three states: loading, loaded with selected and unselected item lists, or
 * failed with the thrown error.
 */
package sg.com.selsadex.appbt.views.reorderablemenu

import sg.com.selsadex.reorderablemenu.ItemData

sealed class ReorderableMenuState {

    object Loading : ReorderableMenuState()

    class Success(val selectedItems: List<ItemData>, val unselectedItems: List<ItemData>) :
        ReorderableMenuState()

    class Error(val throwable: Throwable) : ReorderableMenuState()
}
