/*
 * Holds, as one immutable snapshot, everything the search screen renders, from the query and
 * autocomplete to paged results, loading flags and errors.
 */
package sg.com.selsadex.app.views.search.compose

import sg.com.selsadex.app.data.source.remote.ArticleListingResponse
import sg.com.selsadex.app.data.source.remote.SearchAutoCompleteData

/**
 * The defaults describe an untouched screen: empty query, Default search state, no results,
 * nothing loading, page 1 with no further pages, and relevancy sort.
 */
data class SearchUiState(
    val searchQuery: String = "",
    val lastSearchedQuery: String = "",
    val searchState: SearchState = SearchState.Default,
    val showAutoComplete: Boolean = false,
    val autoCompleteResults: List<SearchAutoCompleteData> = emptyList(),
    val highlightKeywords: List<String> = emptyList(),
    val searchHistory: List<String> = emptyList(),
    val hotKeywords: List<String> = emptyList(),
    val searchResults: ArticleListingResponse? = null,
    val isLoading: Boolean = false,
    val isLoadingHistory: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasLoadMoreError: Boolean = false,
    val currentPage: Int = 1,
    val hasMorePages: Boolean = false,
    val error: Throwable? = null,
    val isPodcastPlayerVisible: Boolean = false,
    val currentSortType: SearchFilter = SearchFilter.RELEVANCY
)
