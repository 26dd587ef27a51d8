/*
 * Works as a LazyGridScope content lambda that fills a lazy grid with the view model's top list.
 * Each entry is drawn through DraggableContent with the shared grid state, drag flag, dismiss
 * callback and item content.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import sg.com.selsadex.app.reorderablemenu.reorderable.ReorderableLazyGridState

class DragDropGridContent(
    val viewModel: ReorderListViewModel,
    val gridState: ReorderableLazyGridState,
    val isDragEnabled: Boolean,
    val containerColor: Color,
    val contentColor: Color,
    val borderColor: Color,
    val onItemClick: ((item: ItemData) -> Unit),
    val onDismiss: () -> Unit,
    val showTitles: Boolean,
    val itemContent: @Composable () -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Each cell is keyed by item id so it keeps its state as items move; Compose lazy grids
        // reject duplicate keys, so ids in topList must be unique.
        scope.items(
            items = viewModel.topList,
            key = { it.id },
        ) { item ->
            DraggableContent(
                item = item,
                gridState = gridState,
                isDragEnabled = isDragEnabled,
                onDismissClick = onDismiss,
                itemContent = itemContent,
            )
        }
    }
}
