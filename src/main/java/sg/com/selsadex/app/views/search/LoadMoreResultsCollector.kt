/*
 * Merges one page of a load-more request into the search results already shown. The caller passes
 * in the page number and the response that held the results before this page. On Success the new
 * items are appended to that earlier data and analytics are sent. The UI state then gets the
 * merged response, this page number and whether more pages remain. Loading only logs. Success and
 * Error both clear isLoadingMore, and Error also sets hasLoadMoreError and stores the throwable.
 */
package sg.com.selsadex.app.views.search

import kotlinx.coroutines.flow.FlowCollector
import sg.com.selsadex.app.data.source.remote.ArticleListingResponse
import sg.com.selsadex.app.data.source.remote.Resource
import timber.log.Timber

/**
 * Flow collector for paginated load more results
 */
class LoadMoreResultsCollector(
    private val page: Int,
    private val previousResponse: ArticleListingResponse,
    private val viewModel: SearchViewModel2,
    private val query: String,
) : FlowCollector<Resource<ArticleListingResponse>> {
    
    override suspend fun emit(value: Resource<ArticleListingResponse>) {
        when (value) {
            is Resource.Loading -> {
                Timber.d(">>> Loading more search results for page: $page")
            }
            is Resource.Success -> {
                val response = value.data
                Timber.d(">>> More search results loaded successfully: ${response?.data?.size ?: 0} items")
                
                // Pagination handling
                val hasMorePages = response?.pagination?.let { pagination ->
                    // If next is -1, it means this is the last page
                    // let's double-check current vs total for additional validation
                    pagination.next != -1 && pagination.current < pagination.total
                } ?: false
                
                // hasMorePages is true only when next is not -1 and current is less than total.
                // For example, next 3, current 2, total 5 gives true, while current 5 of total 5
                // gives false. A missing pagination block also gives false. The merged copy keeps
                // this page's pagination and other fields, and only data is combined. A null
                // response leaves the results, page and hasMorePages untouched.
                response?.let {
                    // Append the new page to the results loaded so far
                    val updatedResponse = it.copy(
                        data = previousResponse.data + it.data,
                    )
                    // Analytics receive this page's pagination, not anything from the merged list.
                    viewModel.sendSearchAnalytics(
                        query = query,
                        pagination = response.pagination
                    )
                    // Update state
                    viewModel._uiState.value = viewModel.uiState.value.copy(
                        searchResults = updatedResponse,
                        isLoadingMore = false,
                        currentPage = page,
                        hasMorePages = hasMorePages
                    )
                } ?: run {
                    viewModel._uiState.value = viewModel.uiState.value.copy(
                        isLoadingMore = false
                    )
                }
            }
            is Resource.Error -> {
                Timber.e(value.throwable, ">>> Error loading more search results: ${value.message}")
                
                // The displayed results, currentPage and hasMorePages are left as they were, so
                // the items loaded so far stay visible.
                viewModel._uiState.value = viewModel.uiState.value.copy(
                    isLoadingMore = false,
                    hasLoadMoreError = true,
                    error = value.throwable,
                )
            }
        }
    }
}
