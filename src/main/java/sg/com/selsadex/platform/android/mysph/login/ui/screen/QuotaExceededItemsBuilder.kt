/*
 * Fills a lazy list with one RowItem per entry of the shared selection list. Each row gets the
 * screen config and a callback that flips that entry's selected flag, and writing to the
 * SnapshotStateList is what makes the rows recompose.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import sg.com.selsadex.platform.android.mysph.login.views.quotaExceeded.ConnectedSessionSelection

private class QuotaExceededItemsBuilder(
    private val selections: SnapshotStateList<ConnectedSessionSelection>,
    private val screenConfig: QuotaExceededScreenConfig
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(
            count = selections.size,
            key = null,
            contentType = { index ->
                selections[index]
                null
            },
            itemContent = { index ->
                val item = selections[index]
                val onCheckedChange = remember(selections, index, item) {
                    {
                        // Stores a copy at the same index so the state list registers the change,
                        // e.g. selected=false becomes true; because remember keys on item, the
                        // callback is rebuilt on the next composition.
                        selections[index] = selections[index].copy(selected = !item.selected)
                    }
                }
                RowItem(
                    item,
                    screenConfig,
                    onCheckedChange = onCheckedChange
                )
                if (item == selections.last()) {
                    // Reached only when count is above zero, so last() always finds an entry.
                    Spacer(Modifier.height(62.dp))
                }
            }
        )
    }
}
