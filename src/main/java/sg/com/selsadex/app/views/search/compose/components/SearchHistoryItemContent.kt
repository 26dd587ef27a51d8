/*
 * Binds the search UI state to a lazy-list item that shows the search history section.
 */
package sg.com.selsadex.app.views.search.compose.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import sg.com.selsadex.app.views.search.compose.SearchEvent
import sg.com.selsadex.app.views.search.compose.SearchUiState

sealed class SearchHistoryItemContent(
    private val uiState: SearchUiState,
    private val onEvent: (SearchEvent) -> Unit,
    private val onViewAllClick: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        SearchHistorySection(
            searchHistory = uiState.searchHistory,
            onHistoryItemClick = { onEvent(SearchEvent.HistoryItemClicked(it)) },
            onClearHistoryClick = { onEvent(SearchEvent.ClearHistoryClicked) },
            onDismiss = onViewAllClick,
        )
    }
}
