/*
 * Builds the search screen from the view model's UI state: a top bar for the query, a content area
 * for results and suggestions, and a podcast player overlay drawn above both. Query edits, search,
 * cancel and sort changes go straight to view model methods. Content events go either to URL
 * navigation or to the view model's event handler. The top bar's back calls onFinish, while the
 * content's back calls onTechnicalSupportClick. A local flag carries a scroll signal from the
 * content to the top bar so it can put the keyboard away.
 */
package sg.com.selsadex.app.views.search.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.app.views.compose.data.AdsData
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.app.views.search.SearchViewModel2
import sg.com.selsadex.app.views.search.compose.components.PodcastPlayerOverlay
import sg.com.selsadex.app.views.search.compose.components.SearchContent
import sg.com.selsadex.app.views.search.compose.components.SearchTopBar
import sg.com.selsadex.theme.AppTheme

/**
 * hint falls back to an empty string when keyword is null, and a null onError means errors are not
 * reported.
 */
@Composable
fun SearchScreen(
    viewModel: SearchViewModel2,
    keyword: SearchKeyword?,
    fragmentManager: FragmentManager,
    onFinish: () -> Unit,
    onNavigateToUrl: (String) -> Unit,
    onTechnicalSupportClick: () -> Unit,
    modifier: Modifier = Modifier,
    onError: ((Throwable) -> Unit)? = null,
    adContent: (@Composable (AdsData) -> Unit)? = null,
) {
    // Collection follows the lifecycle, so it pauses while the lifecycle is below started, and
    // each new uiState recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The keyboard controller and focus manager are passed to the view model with every content
    // event that is not an article navigation.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Set true by a content scroll and back to false by the top bar once handled, so each scroll
    // yields one dismissKeyboard request.
    var menuExpanded by remember { mutableStateOf(false) }
    // Keyed on the error value, so the block reruns only when the error changes: the same error
    // reported twice in a row is delivered once, and a null error does nothing.
    LaunchedEffect(uiState.error) {
        uiState.error?.let { onError?.invoke(it) }
    }
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Any content event other than a ResultClicked carrying an ArticleListItem, including
        // results of other types, goes to viewModel.handleEvent.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.getBackgroundPrimaryColor())
                // Tapping outside the inputs clears focus without a ripple
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    focusManager.clearFocus()
                },
            topBar = {
                SearchTopBar(
                    onQueryChange = viewModel::onSearchQueryChanged,
                    onSearchClick = viewModel::onSearchPressed,
                    onCancelClick = viewModel::onCancelPressed,
                    onBackClick = onFinish,
                    searchQuery = uiState.searchQuery,
                    hint = keyword?.hint ?: "",
                    dismissKeyboard = menuExpanded,
                    onDismissKeyboardHandled = { menuExpanded = false },
                )
            },
            content = { paddings ->
                SearchContent(
                    uiState = uiState,
                    onEvent = { event ->
                        // A result opens its article; the view model handles the rest.
                        val result = (event as? SearchEvent.ResultClicked)?.result as? ArticleListItem
                        if (result != null) onNavigateToUrl(result.url)
                        else viewModel.handleEvent(event, keyboardController, focusManager)
                    },
                    modifier = Modifier.padding(paddings),
                    onFilterSelected = viewModel::onSortTypeChanged,
                    onBack = onTechnicalSupportClick,
                    onSearchPressed = viewModel::sendHotKeywordsVisibleEvent,
                    onLandingAction = viewModel::sendSearchHistoryVisibleEvent,
                    onKeywordsSelected = viewModel::sendAutoCompleteVisibleEvent,
                    // Scrolling the results puts the keyboard away.
                    onScrollDetected = { menuExpanded = true },
                    advertisementContent = adContent,
                )
            }
        )
        // Declared after the Scaffold inside the Box, so it is drawn on top of it.
        PodcastPlayerOverlay(
            visible = uiState.isPodcastPlayerVisible,
            fragmentManager = fragmentManager,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
