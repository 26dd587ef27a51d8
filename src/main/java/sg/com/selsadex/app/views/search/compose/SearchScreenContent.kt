/*
 * Lays out the search screen as a reusable composable object: it fills the space inside the
 * caller-supplied paddings and hands SearchContent the current UI state and its callbacks. Query
 * edits and back presses go to injected lambdas, while tab, search, clear and
 * autocomplete-visibility events go straight to the view model. The expand button flips the shared
 * expandedState. Reading uiState.value inside invoke makes this content recompose whenever that
 * state changes.
 */
package sg.com.selsadex.app.views.search.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import sg.com.selsadex.app.views.search.SearchViewModel2
import sg.com.selsadex.app.views.search.compose.components.SearchContent

/**
 * Because it implements the composable function type, an instance can be passed wherever content
 * taking paddings is expected.
 */
class SearchScreenContent(
    private val onQueryChanged: (String) -> Unit,
    private val uiState: State<SearchUiState>,
    private val viewModel: SearchViewModel2,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onBack: () -> Unit,
    private val contentSlot: @Composable (
        PaddingValues
    ) -> Unit,
    private val expandedState: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        paddings: PaddingValues
    ) {
        // padding is applied after fillMaxSize, so the column spans the full area but its children
        // stay inside the reserved insets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
        ) {
            // The expand toggle inverts the current value, so each click turns true to false and
            // back; the state object is shared with whoever created it.
            SearchContent(
                uiState = uiState.value,
                onQueryChange = onQueryChanged,
                onTabClick = viewModel::onSortTypeChanged,
                onBackClick = onBack,
                onSearchClick = viewModel::onSearchClick,
                onClearClick = viewModel::onClearClick,
                onAutocompleteVisible = viewModel::sendAutoCompleteVisibleEvent,
                onExpandClick = { expandedState.value = !expandedState.value },
                content = contentSlot
            )
        }
    }
}
