/*
 * Renders one row of a LazyColumn menu: the item at the given index, wired for nested expansion,
 * with a divider below it. Its expanded flag comes from expandedStates and feeds
 * MenuItemWithNested. Toggles go through a NestedExpansionHandler that shares statesState and
 * itemsState with the caller, so expanding one item can collapse others.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

/**
 * Lambda for rendering customised menu item in LazyColumn.
 */
class CustomisedMenuItemsLambda(
    private val items: List<CustomisedMenuItem>,
    private val expandedStates: Map<String, Boolean>,
    private val label: String,
    private val nestedExpandedStates: Map<String, Boolean>?,
    private val onExpandedChanged: ((CustomisedMenuItem, Boolean) -> Unit)?,
    private val onItemClick: (CustomisedMenuItem) -> Unit,
    private val statesState: MutableState<Map<String, Boolean>>,
    private val itemsState: MutableState<List<CustomisedMenuItem>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the LazyColumn and must lie within items, or this throws.
        val item = items[index]

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An id missing from expandedStates counts as collapsed.
            val isNestedExpanded = expandedStates[item.id] ?: false

            // The handler is rebuilt only when one of these four keys changes. While the keys stay
            // the same, it keeps the statesState and itemsState it was first built with.
            val handleNestedExpandedChanged = remember(
                item,
                expandedStates,
                nestedExpandedStates,
                onExpandedChanged
            ) {
                NestedExpansionHandler(
                    controlledStates = nestedExpandedStates,
                    statesState = statesState,
                    item = item,
                    onExpanded = onExpandedChanged,
                    itemsState = itemsState,
                    expandedStates = expandedStates,
                )
            }

            MenuItemWithNested(
                item,
                isNestedExpanded,
                false,
                false,
                0.dp,
                false,
                label,
                handleNestedExpandedChanged,
                onItemClick
            )

            // Drawn after every item, including the last, inset 20.dp on both sides.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 20.dp),
                thickness = 1.dp,
                color = AppTheme.colors.zaobao.dividerPrimary,
            )
        }
    }
}
