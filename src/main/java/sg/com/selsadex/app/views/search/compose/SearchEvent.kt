package sg.com.selsadex.app.views.search.compose

import sg.com.selsadex.app.data.source.remote.SearchAutoCompleteData

/**
 * Search events for user interactions
 */
sealed class SearchEvent {
    /** User clicked on a search result */
    data class ResultClicked(val result: Any) : SearchEvent()

    /** User clicked on an autocomplete suggestion */
    data class AutoCompleteItemClicked(val item: SearchAutoCompleteData) : SearchEvent()

    /** User clicked on a hot keyword */
    data class HotKeywordClicked(val keyword: String) : SearchEvent()

    /** User clicked on a search history item */
    data class HistoryItemClicked(val item: String) : SearchEvent()

    /** User clicked to clear all search history */
    object ClearHistoryClicked : SearchEvent()

    /** User clicked retry button after error */
    object Retry : SearchEvent()

    /** Request to load more results */
    object LoadMore : SearchEvent()
}
