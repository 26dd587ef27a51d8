/*
 * Draws one grid cell as a full-width outlined button, labelled with a plus sign and the item's
 * title, in the theme's selected-menu-item colour. Its click handler is an ItemToggleAction built
 * from the edit state, the view model, the item and the two callbacks.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuTheme

internal class ReorderableMenuAddItem(
    private val items: List<ItemData>,
    private val editState: MutableState<Boolean?>,
    private val viewModel: ReorderListViewModel,
    private val itemAddedToTop: (ItemData?) -> Unit,
    private val onBottomItemClicked: (ItemData?) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // An index outside items throws, so the index must come from the same list.
        val item = items[index]
        RoundedOutlineButton(
            text = "+ ${item.title}",
            color = ReorderableMenuTheme.colors.selectedMenuItem,
            onClick = remember(editState, viewModel, item, itemAddedToTop, onBottomItemClicked) {
                ItemToggleAction(
                    editState = editState,
                    viewModel = viewModel,
                    item = item,
                    itemAddedToTop = itemAddedToTop,
                    onBottomItemClicked = onBottomItemClicked
                )
            },
            textStyle = ReorderableMenuTheme.typography.reorderableItem,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(
                    horizontal = 0.dp,
                    vertical = 0.dp
                )
        )
    }
}
