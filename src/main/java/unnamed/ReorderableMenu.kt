/*
 * Draws the reorderable section menu from the two lists the view model holds, topList and
 * bottomList. It reads them and the caller's editState during composition, so a change to either
 * redraws the menu. The caller owns editState: the toggle writes it, and the subtitle, the grid's
 * drag detection, the text colours and the badges all read it. Every user action leaves through a
 * callback. The only calls into the view model here are moveCat while dragging, isDogDragEnabled
 * to check a drop target, and removeItem when a badge is tapped.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState
import org.burnoutcrew.reorderable.reorderable
import sg.com.selsadex.app.R
import sg.com.selsadex.reorderablemenu.ItemData
import sg.com.selsadex.reorderablemenu.ReorderListViewModel
import sg.com.selsadex.reorderablemenu.RoundedTextBox
import sg.com.selsadex.reorderablemenu.RoundedToggleButton
import sg.com.selsadex.reorderablemenu.TitleItem
import sg.com.selsadex.reorderablemenu.theme.LocalColors
import sg.com.selsadex.reorderablemenu.theme.ReorderableMenuColors

/**
 * The menu of the reorderable menu screen: the reader's sections on top, under an Edit/Save toggle, and the other
 * sections below. Out of edit mode a top section opens it and a long press asks for edit mode; in edit mode a top
 * section's badge removes it (refused below the view model's minimum), a long press drags it to another place, and
 * Save submits both lists. A bottom
 * section is added to the top by its caller.
 */
@Composable
fun ReorderableMenu(
    colors: ReorderableMenuColors,
    onEditSelected: (Boolean) -> Unit,
    editState: MutableState<Boolean>,
    onListsSubmitted: (List<ItemData>, List<ItemData>) -> Unit,
    onTopItemClicked: (ItemData) -> Unit,
    onBottomItemClicked: (ItemData) -> Unit,
    onLongPress: () -> Unit,
    onRemoveItem: (ItemData, Boolean) -> Unit,
    viewModel: ReorderListViewModel
) {
    // Provides colors through LocalColors so the nested menu pieces can read the same palette
    // without it being passed to each of them.
    CompositionLocalProvider(LocalColors provides colors) {
        Column(modifier = Modifier.fillMaxWidth().background(colors.background).padding(16.dp)) {
            TitleItem(
                mainTitle = stringResource(R.string.reorderable_menu_title),
                subTitle = stringResource(
                    if (editState.value) R.string.reorderable_menu_subtitle_edit_mode else R.string.reorderable_menu_subtitle
                )
            ) {
                // onStateChanged gets the new state, so switching from true to false is the Save
                // tap: the lists are submitted only then, after onEditSelected has been told.
                RoundedToggleButton(
                    modifier = Modifier.size(60.dp, 28.dp),
                    state = editState,
                    onStateChanged = { editing ->
                        onEditSelected(editing)
                        if (!editing) onListsSubmitted(viewModel.topList, viewModel.bottomList)
                    },
                    text = stringResource(R.string.reorderable_menu_edit_button_text),
                    textEnabled = stringResource(R.string.reorderable_menu_save_button_text)
                )
            }
            // In edit mode a long press drags a top section to another place (locked ones stay put).
            val reorderState = rememberReorderableLazyGridState(
                onMove = viewModel::moveCat,
                canDragOver = { over, _ -> viewModel.isDogDragEnabled(over) }
            )
            // The reorderable modifier is always attached, but a drag starts only from
            // detectReorderAfterLongPress, which is added just while editState is true. Scrolling
            // is turned off, so the grid does not scroll within the menu's column.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(minSize = 80.dp),
                modifier = Modifier.reorderable(reorderState)
                    .then(if (editState.value) Modifier.detectReorderAfterLongPress(reorderState) else Modifier),
                state = reorderState.gridState,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                userScrollEnabled = false
            ) {
                // Keys must be unique across topList, as the lazy grid rejects a repeated key. The
                // same key ties each ReorderableItem to its item, so a moved section keeps its
                // identity and animation.
                items(viewModel.topList, key = { it.key }) { item ->
                    ReorderableItem(reorderState, item.key, defaultDraggingModifier = Modifier.animateItem()) {
                        // Clicks are off in edit mode, so a tap there cannot open a section. The
                        // badge calls removeItem first and passes its Boolean result to
                        // onRemoveItem, letting the caller react to a refused removal.
                        RoundedTextBox(
                            text = item.title,
                            textColor = if (editState.value) colors.selectedMenuItem else colors.menuItemTextColor,
                            deleteIconColor = colors.deleteIcon,
                            enableClick = !editState.value,
                            onClick = { onTopItemClicked(item) },
                            showDeleteIcon = editState.value && !item.isLocked,
                            onDeleteClick = { onRemoveItem(item, viewModel.removeItem(item)) },
                            onLongPress = onLongPress
                        )
                    }
                }
            }
            Divider(modifier = Modifier.padding(vertical = 16.dp), color = colors.divider)
            TitleItem(
                mainTitle = stringResource(R.string.reorderable_menu_bottom_title_text),
                subTitle = stringResource(R.string.reorderable_menu_bottom_subtitle_text)
            )
            // The empty-list text is drawn above the FlowRow, which then has nothing to show.
            if (viewModel.bottomList.isEmpty()) {
                Text(text = stringResource(R.string.reorderable_menu_bottom_empty_text), color = colors.titleText)
            }
            FlowRow(mainAxisSpacing = 8.dp) {
                // Bottom sections are always clickable, in and out of edit mode, and no delete
                // handler is given to them.
                viewModel.bottomList.forEach { item ->
                    RoundedTextBox(
                        text = item.title,
                        deleteIconColor = colors.deleteIcon,
                        enableClick = true,
                        onClick = { onBottomItemClicked(item) }
                    )
                }
            }
        }
    }
}
