/*
 * Renders one grid cell. It looks up the item at the given index and wraps it in a ReorderableItem
 * tied to the shared grid state and the item's key. Inside, it draws ReorderableItemContent with
 * the colours, flags and callbacks fixed at construction, so every cell built by one instance
 * shares the same edit status and handlers.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import sg.com.selsadex.app.reorderablemenu.reorderable.ReorderableLazyGridState

internal class DragDropGridItemContent(
    private val items: List<ItemData>,
    private val state: ReorderableLazyGridState,
    private val editStatus: Boolean,
    private val menuItemTextColor: Long,
    private val deleteIconColor: Long,
    private val menuItemBackgroundColor: Long,
    private val onItemClicked: (ItemData) -> Unit,
    private val onLongPress: () -> Unit,
    private val deleteAllowed: Boolean,
    private val viewModel: ReorderListViewModel,
    private val onRemoveMenuItemClicked: (Int, ItemData) -> Unit

) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException, so items must match the list
        // the grid was given.
        val item = items[index]
        // Modifier and index keep their defaults
        scope.ReorderableItem(
            state,
            item.key
        ) {
            // Constructor values pass through unchanged, and the colours stay raw Long values
            // here.
            ReorderableItemContent(
                data = item,
                editStatus = editStatus,
                menuItemTextColor = menuItemTextColor,
                deleteIconColor = deleteIconColor,
                menuItemBackgroundColor = menuItemBackgroundColor,
                onItemClicked = onItemClicked,
                onLongPress = onLongPress,
                deleteAllowed = deleteAllowed,
                viewModel = viewModel,
                onRemoveMenuItemClicked = onRemoveMenuItemClicked
            )
        }
    }

}
