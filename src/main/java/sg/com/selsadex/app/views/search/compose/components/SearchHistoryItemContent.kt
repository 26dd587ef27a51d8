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
        // History taps and clearing both go out through onEvent as SearchEvent values. Only
        // view-all calls its own callback directly.
        SearchHistorySection(
            historyItems = uiState.searchHistory,
            onQueryClick = { onEvent(SearchEvent.HistoryItemClicked(it)) },
            onClearClick = { onEvent(SearchEvent.ClearHistoryClicked) },
            onViewAllClick = onViewAllClick,
        )
    }
}
