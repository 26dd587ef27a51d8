/*
 * Handles taps on search results and autocomplete suggestions. Both paths hide the soft keyboard
 * if there is a controller, drop focus without forcing it, and only then send the matching
 * SearchEvent.
 */
package sg.com.selsadex.app.views.search.compose.components

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import sg.com.selsadex.app.data.source.remote.SearchAutoCompleteData
import sg.com.selsadex.app.views.search.compose.SearchEvent

sealed class SearchResultClickHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onEvent: (SearchEvent) -> Unit
) {
    fun onResultClick(result: Any) {
        keyboardController?.hide()
        // With force = false, a focused element that refuses to give up focus keeps it.
        focusManager.clearFocus(force = false)
        onEvent(SearchEvent.ResultClicked(result))
    }

    fun onAutoCompleteClick(item: SearchAutoCompleteData) {
        keyboardController?.hide()
        focusManager.clearFocus(force = false)
        onEvent(SearchEvent.AutoCompleteItemClicked(item))
    }
}
