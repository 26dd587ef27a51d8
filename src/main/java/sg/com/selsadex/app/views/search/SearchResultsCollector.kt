/*
 * Applies the outcome of a first-page search to the view model's UI state. Success stores the
 * whole response, resets currentPage to 1 and sends analytics. It derives hasMorePages with the
 * same next, current and total test used for load-more pages. Success and Error both switch
 * searchState to Results, clear isLoading and set isSearchPerformed back to false. That flag is
 * the one AutoCompleteResultsCollector checks before showing suggestions. Loading only logs and
 * changes no state.
 */
package sg.com.selsadex.app.views.search

import kotlinx.coroutines.flow.FlowCollector
import sg.com.selsadex.app.data.source.remote.ArticleListingResponse
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.app.views.search.compose.SearchState
import timber.log.Timber

/**
 * Flow collector for search results
 */
class SearchResultsCollector(
    private val keyword: SearchKeyword,
    private val viewModel: SearchViewModel2
) : FlowCollector<Resource<ArticleListingResponse>> {
    
    override suspend fun emit(value: Resource<ArticleListingResponse>) {
        when (value) {
            is Resource.Loading -> {
                Timber.d(">>> Loading search results for: ${keyword.query}")
            }
            is Resource.Success -> {
                // The data can be null, in which case searchResults is stored as null and
                // hasMorePages is false.
                val searchResults = value.data
                Timber.d(">>> Search results loaded successfully: ${searchResults?.data?.size ?: 0} items")
                
                // Pagination handling
                val hasMorePages = searchResults?.pagination?.let { pagination ->
                    // If next is -1, it means this is the last page
                    // let's double-check current vs total for additional validation
                    pagination.next != -1 && pagination.current < pagination.total
                } ?: false
                // Analytics are sent before the state update, possibly with a null pagination.
                viewModel.sendSearchAnalytics(
                    query = keyword.query,
                    pagination = searchResults?.pagination
                )
                // Update UI state with search results
                viewModel._uiState.value =
                    viewModel.uiState.value.copy(
                        searchState = SearchState.Results,
                        searchResults = searchResults,
                        isLoading = false,
                        currentPage = 1, // Reset to first page for new search
                        hasMorePages = hasMorePages
                    )
                // Once the flag is reset after the state update, later auto-complete responses are
                // allowed to show suggestions again.
                viewModel.isSearchPerformed = false
            }
            is Resource.Error -> {
                Timber.e(value.throwable, ">>> Error loading search results: ${value.message}")
                
                // The previous searchResults are not cleared here, only the error is added.
                viewModel._uiState.value = viewModel.uiState.value.copy(
                    searchState = SearchState.Results,
                    isLoading = false,
                    error = value.throwable
                )
                // The flag is also reset on failure, so a failed search does not keep suggestions
                // hidden.
                viewModel.isSearchPerformed = false
            }
        }
    }
}
