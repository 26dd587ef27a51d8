/*
 * Packs the arguments for a horizontal lazy list of podcast items into one object that is itself
 * the list's content lambda. A caller can hand an instance straight to a lazy list, and its invoke
 * adds every entry in a single items call.
 */
package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.android.card.strategies.time.TimeFormatterStrategy

/**
 * Implementing the LazyListScope receiver function type lets an instance stand in for list
 * content; all inputs are fixed at construction.
 */
internal class LazyRowItemsBuilder(
    private val items: List<PodcastCardItem>,
    private val onItemSelected: (item: PodcastCardItem) -> Unit,
    private val itemLabelProvider: (item: PodcastCardItem) -> String,
    private val timeFormatter: TimeFormatterStrategy,
    private val textStyle: TextStyle,
    private val progressState: State<PodcastPlayerProgressState>
) : (LazyListScope.() -> Unit) {
    override fun invoke(scope: LazyListScope) = with(scope) {

        // One entry per item; with key null, entries are keyed by position, and an empty list adds
        // none.
        items(
            count = items.size,
            key = null,
            contentType = itemContentType(items),
            itemContent = itemContent(
                items, onItemSelected,
                itemLabelProvider, timeFormatter, textStyle, progressState
            )
        )
    }
}
