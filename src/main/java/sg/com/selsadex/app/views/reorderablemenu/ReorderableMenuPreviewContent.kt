/*
 * Renders the reorderable menu with fixed sample data for previews: one selected item and one
 * unselected item, stacked from the top-left in a Column padded by the given insets. No colors,
 * callbacks, edit state or list view model are passed, so the menu runs on its own defaults and
 * any interaction in the preview goes nowhere.
 */
package sg.com.selsadex.app.views.reorderablemenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.reorderablemenu.ItemData
import sg.com.selsadex.app.reorderablemenu.ReorderableMenu

@Composable
fun ReorderableMenuPreviewContent(padding: PaddingValues = PaddingValues()) {
    Column(
        modifier = Modifier.padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ReorderableMenu(
            unselectedItems = listOf(
                ItemData("2", "2")
            ),
            selectedItems = listOf(
                ItemData("1", "1")
            ),
        )
    }
}
