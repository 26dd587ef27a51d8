/*
 * Folds hot-keyword results from a flow into the search screen's UI state, which is held in
 * SearchViewModel2. Each emitted value is cast to a Resource of the hot-keyword response. Success
 * replaces hotKeywords with the returned list, error clears it, and loading only logs.
 */
package sg.com.selsadex.app.views.search

import kotlinx.coroutines.flow.FlowCollector
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.data.source.remote.SearchHotKeywordResponse
import sg.com.selsadex.app.views.search.compose.SearchUiState
import timber.log.Timber

internal class HotKeywordCollector(val viewModel: SearchViewModel2) : FlowCollector<Any?> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: Any?) {
            // Only the Resource type is checked at runtime, so any other kind of value throws
            // ClassCastException here.
            val resource = value as Resource<SearchHotKeywordResponse>
            when (resource) {
                is Resource.Loading -> {
                    Timber.d(">>> Loading hot keywords...")
                }
                is Resource.Success -> {
                    // A null response or a null list both become an empty list, so hotKeywords is
                    // never set to null.
                    val items = resource.data?.data ?: emptyList()
                    viewModel._uiState.value = viewModel.uiState.value.copy(
                        hotKeywords = items
                    )
                    Timber.d(">>> Hot keywords loaded successfully: ${items.size} items")
                }
                is Resource.Error -> {
                    viewModel._uiState.value = viewModel.uiState.value.copy(hotKeywords = emptyList())
                    Timber.e(resource.throwable, ">>> Error loading hot keywords: ${resource.message}")
                }
            }
        }
}
