/*
 * Applies each result of an auto-complete request for a single query to the view model's UI state.
 * Loading and Error only log, so whatever suggestions are showing stay as they are. Success either
 * shows the new suggestions with their highlight keywords or clears them through the view model.
 * The choice depends on the view model's isSearchPerformed flag, which SearchResultsCollector
 * resets to false once a search finishes.
 */
package sg.com.selsadex.app.views.search

import kotlinx.coroutines.flow.FlowCollector
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.data.source.remote.SearchAutoCompleteResponse
import timber.log.Timber

/**
 * Flow collector for auto-complete results
 */
class AutoCompleteResultsCollector(
    private val query: String,
    private val viewModel: SearchViewModel2
) : FlowCollector<Resource<SearchAutoCompleteResponse>> {
    
    override suspend fun emit(value: Resource<SearchAutoCompleteResponse>) {
        when (value) {
            is Resource.Loading -> {
                Timber.d(">>> Loading autocomplete for: $query")
                // Don't show loading indicator for auto-complete
            }
            is Resource.Success -> {
                val response = value.data
                // A null response or a null list both become an empty list, which takes the
                // clearing branch below.
                val suggestions = response?.data.orEmpty()
                val highlightKeywords = response?.highlightKeywords.orEmpty()
                // Suggestions appear only while no search is marked as performed and at least one
                // item came back. A response that arrives while a search is in progress, or one
                // with zero items, clears the panel instead.
                if(!viewModel.isSearchPerformed && suggestions.isNotEmpty()) {
                    viewModel._uiState.value =
                        viewModel.uiState.value.copy(
                            showAutoComplete = true,
                            autoCompleteResults = suggestions,
                            highlightKeywords = highlightKeywords
                        )
                } else {
                    viewModel.clearAutoComplete()
                }
                // This logs on both branches, so a count is printed even when the suggestions were
                // cleared.
                Timber.d(">>> Autocomplete loaded successfully: ${suggestions.size} items, highlightKeywords: $highlightKeywords")
            }
            is Resource.Error -> {
                Timber.e(value.throwable, ">>> Error loading autocomplete: ${value.message}")
                // Don't show error for auto-complete
            }
        }
    }
}
