/*
 * Builds the event and keyboard-action handlers for a search screen. Autocomplete and result
 * clicks open URLs here, and every other search event is forwarded to the search view model along
 * with the keyboard controller and focus manager. The keyboard action submits either the typed
 * text or a default query.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.app.views.search.SearchViewModel2
import sg.com.selsadex.app.views.search.compose.SearchEvent
import sg.com.selsadex.app.views.search.compose.SearchViewState

fun SearchScreenCallback(
    onUrlClick: (String) -> Unit,
    searchViewModel2: SearchViewModel2,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    viewState: State<SearchViewState>,
): (SearchEvent) -> Unit = { event: SearchEvent ->
    when (event) {
        is SearchEvent.AutoCompleteItemClicked -> {
            onUrlClick(event.item.url)

            // indexOf gives a zero-based index, so the reported position is one-based: the third
            // suggestion reports 3, and an item missing from the current results reports 0.
            val position = viewState.value.autoCompleteResults.indexOf(event.item)
            searchViewModel2.sendAutoCompleteClickEvent(event.item.title, position + 1)
        }
        is SearchEvent.ResultClicked -> {
            when (val result = event.result) {
                is ArticleListItem -> {
                    (result.externalUrl.ifEmpty {
                        result.url
                    }).apply {
                        if (this.isNotEmpty()) {
                            onUrlClick(this)
                        }
                    }

                }
                else -> {}
            }
        }
        else -> {
            searchViewModel2.handleEvent(
                event,
                keyboardController,
                focusManager
            )
        }
    }
}

fun TextKeyboardCallback(
    state: MutableState<TextFieldValue>,
    onAction: (String, Boolean) -> Unit,
    defaultQuery: String,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
): (KeyboardActionScope) -> Unit = { _: KeyboardActionScope ->
    when {
        // Nothing typed: fall back to the default query without marking it as user input
        state.value.text.isEmpty() -> {
            onAction(defaultQuery, false)
            keyboardController?.hide()
            focusManager.clearFocus()

        }
        // Whitespace-only text such as "  " matches neither branch, so nothing is submitted and
        // the keyboard stays open.
        state.value.text.isNotBlank() -> {
            onAction(state.value.text, true)
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    }
}
