/*
 * Binds the search UI state to a lazy-list item that shows the hot keywords section.
 */
package sg.com.selsadex.app.views.search.compose.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import sg.com.selsadex.app.views.search.compose.SearchEvent
import sg.com.selsadex.app.views.search.compose.SearchUiState

sealed class HotKeywordsItemContent(
    private val uiState: SearchUiState,
    private val onEvent: (SearchEvent) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        HotKeywordsSection(
            hotKeywords = uiState.hotKeywords,
            onKeywordClick = { onEvent(SearchEvent.HotKeywordClicked(it)) },
            onClick = onDismiss,
        )
    }
}
