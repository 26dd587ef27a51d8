/*
 * Lays out the reorderable menu's body as one column: a title row holding the edit/save control,
 * the grid of chosen items, a thick divider, a second title, and then either a bottom grid or an
 * empty-list message. Every value and callback comes in through the constructor and is passed
 * down, so this composable keeps no state of its own. The shared isExpanded state is read during
 * composition, so a change to it recomposes this body and sends the new flag to both grids.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuTheme

/**
 * Lambda class for the main content body of [ReorderableMenu].
 * Contains the title item, drag-drop grid for selected items, and bottom list.
 */
class ReorderableMenuBody(
    val titleResId: Int,
    val isExpanded: MutableState<Boolean>,
    val viewModel: ReorderListViewModel,
    val isEditing: Boolean,
    val columnCount: Int,
    val minCellWidth: Dp,
    val onItemDragged: (Offset) -> Unit,
    val onDragEnd: () -> Unit,
    val onItemMoved: (from: Int, to: Int) -> Unit,
    val iconColor: Color,
    val dividerColor: Color,
    val onItemAdded: (ReorderableItem) -> Unit,
    val onDone: (List<ReorderableItem>) -> Unit,
    val isDragEnabled: Boolean,
    val onEditToggle: (Boolean, List<ReorderableItem>) -> Unit,
    val onToggle: (Int) -> Unit
) : @Composable () -> Unit {
    /**
     * Runs as the composable content each time the instance is invoked. Reading isExpanded.value
     * here makes this body recompose whenever that state changes.
     */
    @Composable
    override fun invoke() {
        Column {
            // The top title pairs a fixed menu title with the subtitle resource named by
            // titleResId. Its trailing lambda supplies the edit/save control.
            TitleItem(
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp),
                title = stringResource(R.string.reorderable_menu_title),
                subtitle = stringResource(titleResId)
            ) {
                // Receives the isExpanded state object itself rather than a snapshot of its value.
                EditSaveButtonContent(
                    isDragEnabled = isDragEnabled,
                    onEditToggle = onEditToggle,
                    viewModel = viewModel,
                    onToggle = onToggle,
                    isExpanded = isExpanded
                )
            }

            // The selection lambda reads isExpanded.value when a selection happens, not when the
            // grid is built, so handleSelection always gets the current flag. columnCount and the
            // drag and move callbacks are handed only to this grid.
            DragDropGrid(
                viewModel = viewModel,
                isSelected = isExpanded.value,
                onItemSelected = { item ->
                    viewModel.handleSelection(item, isExpanded.value)
                },
                deleteIcon = ReorderableMenuTheme.colors.deleteIcon,
                isEditing = isEditing,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 28.dp),
                columnCount = columnCount,
                minCellWidth = minCellWidth,
                onItemDragged = onItemDragged,
                onDragEnd = onDragEnd,
                onItemMoved = onItemMoved,
                deleteIconColor = iconColor,
                deleteIconDividerColor = dividerColor
            )

            HorizontalDivider(
                thickness = 4.dp,
                color = ReorderableMenuTheme.colors.divider
            )

            TitleItem(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                title = stringResource(R.string.reorderable_menu_bottom_title_text),
                subtitle = stringResource(R.string.reorderable_menu_bottom_subtitle_text)
            )

            // An empty bottom list shows a centred message instead of a grid. fillMaxSize lets the
            // Box take the column's remaining space, so the text sits in the middle of it.
            if (viewModel.bottomList.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        stringResource(R.string.reorderable_menu_bottom_empty_text),
                        color = ReorderableMenuTheme.colors.titleText,
                        style = ReorderableMenuTheme.typography.emptySelectedItems
                    )
                }
            } else {
                // Adaptive columns fit as many cells as the width allows, at least one. For
                // example, a 360dp screen minus 32dp padding leaves 328dp; with a 80dp
                // minCellWidth and 4dp spacing, (328 + 4) / (80 + 4) gives 3 columns. Scrolling is
                // turned off, so the grid does not scroll on its own.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(minCellWidth),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 28.dp),
                    contentPadding = PaddingValues(horizontal = 0.dp),
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    userScrollEnabled = false
                ) {
                    // Bottom items report through onItemAdded and onDone instead of the view
                    // model's selection handler that the upper grid uses.
                    reorderItems(
                        items = viewModel.bottomList,
                        isSelected = isExpanded.value,
                        onItemSelected = onItemAdded,
                        onDone = onDone
                    )
                }
            }
        }
    }
}
