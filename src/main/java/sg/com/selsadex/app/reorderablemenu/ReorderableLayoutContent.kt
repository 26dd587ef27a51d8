/*
 * Measures and lays out the whole reorderable menu as a SubcomposeLayout measure policy, using two
 * subcompositions per measurement. The first composes a label for the longest title in either list
 * only to learn its pixel width, which becomes the shared minimum cell width of the top grid. The
 * second composes the menu itself: the header, the top list's drag-and-drop grid, an edit toggle
 * row, and a fixed-column grid of the bottom list. Clicks leave through callbacks: top items
 * report their id to onItemSelected, bottom items report theirs to onItemMoved, and the toggle
 * calls onReorder(false) or onEditDone depending on isEditing.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuTheme

class ReorderableLayoutContent(
    val viewModel: ReorderListViewModel,
    val columnCount: Int,
    val dragState: MutableState<Boolean>,
    val isEditing: Boolean,
    val spacing: Int,
    val onReorder: (Boolean) -> Unit,
    val onEditDone: () -> Unit,
    val headerContent: @Composable () -> Unit,
    val minWidth: Color,
    val minHeight: Color,
    val onItemMoved: (Int) -> Unit,
    val onItemSelected: (Int) -> Unit,
    val showHeader: Boolean,
    val footerContent: (@Composable () -> Unit)?,
    val onLayoutChanged: ((height: Int) -> Unit)?,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val longestTopTitle = viewModel.topList.longest()
        val longestBottomTitle = viewModel.bottomList.longest()
        // Ties go to the top list because the bottom title replaces it only when strictly longer;
        // for example, titles of 4 and 4 characters keep the top one, while 4 and 5 take the
        // bottom one.
        val longestTitle = if (longestBottomTitle.length > longestTopTitle.length) longestBottomTitle else longestTopTitle

        // Measure the widest label once so every grid cell can share its width
        val addDragItem = scope.subcompose(ContentType.DRAG_DROP_ITEM, { AddItemLabel(longestTitle) }).first().measure(
            Constraints(
                maxWidth = constraints.maxWidth, minHeight = 0, maxHeight = constraints.maxHeight
            )
        )
        // The measured pixel width is converted to dp with the scope's density and passed as both
        // minWidth and addItemContentMinWidth, so top cells are at least as wide as the widest
        // title's label.
        val dragItemWidth = with(scope) { addDragItem.width.toDp() }

        val content = scope.subcompose(ContentType.FULL_MENU) {
            // Logs on every composition of this slot, showing the current dragState value and a
            // running composition count.
            ComposeLog("ReorderableLayout", "columnCount = $columnCount, touchedIndex: ${dragState.value}")
            Column(
                verticalArrangement = Arrangement.spacedBy(spacing.dp),
                modifier = Modifier.padding(spacing.dp),
            ) {
                Box(modifier = Modifier.animateContentSize()) { headerContent() }

                // animatedReorderable is off, and each item is drawn here with a null grid state,
                // so this grid shows top items with dragging enabled but without reorder
                // animation.
                DragDropGridColumnImpl(
                    modifier = Modifier.fillMaxWidth(),
                    columnModifier = Modifier,
                    layoutMode = GridLayoutMode.GRID,
                    items = viewModel.topList,
                    columnCount = columnCount,
                    minWidth = dragItemWidth,
                    addItemContentMinWidth = dragItemWidth,
                    minHeight = minHeight,
                    itemSpacing = spacing.dp,
                    isEditing = isEditing,
                    addItemContent = if (isEditing) null else {
                        {
                            // The add label appears only outside editing; while editing,
                            // addItemContent is null.
                            AddItemLabel(
                                label = longestTitle,
                            )
                        }
                    },
                    titleContent = null,
                    titleGap = 0.dp,
                    onItemClick = { onItemSelected(it.id) },
                    onResetClick = {},
                    onDismissClick = {},
                    itemContent = { item, isDragging, isErrorReported ->
                        DraggableContent(
                            item = item,
                            gridState = null,
                            isDragging = isDragging,
                            isDragEnabled = true,
                            onResetClick = {},
                            onDismissClick = {},
                            itemContent = {},
                        )
                    },
                    animatedReorderable = false,
                )

                Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = "更多栏目",
                        style = ReorderableMenuTheme.typography.menuSubtitle.copy(fontSize = 18.sp),
                    )
                    // While editing, the button ends editing through onReorder(false); otherwise
                    // it calls onEditDone, and the label below switches its text on the same flag.
                    TextButton(
                        onClick = {
                            if (isEditing) onReorder(false) else onEditDone()
                        }
                    ) {
                        Text(
                            text = if(isEditing) "完成" else "编辑",
                            style = ReorderableMenuTheme.typography.menuSubtitle,
                        )
                    }
                }

                LazyVerticalGrid(
                    modifier = Modifier.fillMaxWidth().onGloballyPositioned {
                        // Reports the grid's top edge as a whole-pixel y offset from the root, not
                        // its height, each time its position is updated.
                        onLayoutChanged?.invoke(it.positionInRoot().y.toInt())
                    },
                    columns = GridCells.Fixed(columnCount),
                    userScrollEnabled = false,
                    verticalArrangement = Arrangement.spacedBy(spacing.dp),
                    horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                ) {
                    // Bottom items have no key, so cells follow their position; each item's
                    // dismiss action passes its id to onItemMoved.
                    items(items = viewModel.bottomList) {
                        DraggableContent(
                            item = it,
                            isDragEnabled = false,
                            onDismissClick = {onItemMoved(it.id)}
                        )
                    }
                }
            }
        }

        // Only the first root of the menu slot, the Column, is measured, using the parent's
        // constraints unchanged; the layout takes its exact size and places it at the origin.
        val placeable = content.first().measure(constraints)
        return scope.layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
