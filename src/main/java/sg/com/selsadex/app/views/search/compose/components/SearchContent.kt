/*
 * Renders the search screen from one SearchUiState snapshot. The search state picks what is shown:
 * the landing lists, a results screen with a sort header and a paged grid, or a full error page.
 * An autocomplete layer is drawn over whichever of these is showing. User actions go back out as
 * callbacks, most of them wrapped as SearchEvent values for onEvent, so the only state held here
 * is the grid's scroll state and a derived scrolling flag. On the results screen, the grid's
 * footer asks for the next page by itself, so paging relies on the caller updating isLoadingMore,
 * hasLoadMoreError and hasMorePages after each LoadMore event.
 */
package sg.com.selsadex.app.views.search.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.data.source.remote.ArticleListingResponse
import sg.com.selsadex.app.data.source.remote.toArticleListItem
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.compose.ArticleListItemView
import sg.com.selsadex.app.views.compose.ArticleListLoadingPlaceholder
import sg.com.selsadex.app.views.compose.EndOfArticleListingView
import sg.com.selsadex.app.views.compose.LoadMoreItem
import sg.com.selsadex.app.views.compose.data.AdsData
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.app.views.error.GenericErrorMessagePage
import sg.com.selsadex.app.views.search.compose.SearchEvent
import sg.com.selsadex.app.views.search.compose.SearchFilter
import sg.com.selsadex.app.views.search.compose.SearchState
import sg.com.selsadex.app.views.search.compose.SearchUiState
import sg.com.selsadex.app.widgets.SegmentedControl
import sg.com.selsadex.theme.AppTheme
import timber.log.Timber

/**
 * The entry point. The search state chooses the main body, and showAutoComplete adds the overlay
 * on top of it. Apart from keyboard and focus handling, every input is forwarded unchanged or
 * turned into a SearchEvent.
 */
@Composable
fun SearchContent(
    uiState: SearchUiState,
    onEvent: (SearchEvent) -> Unit,
    modifier: Modifier = Modifier,
    onFilterSelected: (SearchFilter) -> Unit = {},
    onBack: () -> Unit = {},
    onSearchPressed: () -> Unit = {},
    onLandingAction: () -> Unit = {},
    onKeywordsSelected: (List<String>) -> Unit = {},
    onScrollDetected: () -> Unit = {},
    advertisementContent: (@Composable (AdsData) -> Unit)? = null
) {
    // The controller can be null, so it is used with ?.hide(). Both handles are captured here so
    // that result and autocomplete clicks can dismiss the keyboard and drop focus before the event
    // is sent.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // This runs on every recomposition of SearchContent, so it logs each state change that reaches
    // the screen.
    Timber.d(">>> uiState.searchState ${uiState.searchState}, showAutoComplete: ${uiState.showAutoComplete}")

    // A Box draws its children in order with later ones on top, which is what lets the
    // autocomplete block below cover the main content.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

            // Main content based on search state
            when (uiState.searchState) {
                is SearchState.Default -> {
                    // Shown for the Default state. onSearchPressed and onLandingAction pass
                    // through unchanged, while keyword and history taps become SearchEvents inside
                    // the landing screen.
                    SearchLandingScreen(
                        uiState = uiState,
                        onEvent = onEvent,
                        onSearchPressed = onSearchPressed,
                        onLandingAction = onLandingAction
                    )
                }

                is SearchState.Results -> {
                    // The results screen gets lastSearchedQuery rather than the live searchQuery
                    // used by autocomplete, along with the separate loading, load-more and error
                    // flags that it ranks itself.
                    SearchResultsScreen(
                        searchQuery = uiState.lastSearchedQuery,
                        response = uiState.searchResults,
                        isLoading = uiState.isLoading,
                        isLoadingMore = uiState.isLoadingMore,
                        hasLoadMoreError = uiState.hasLoadMoreError,
                        hasMorePages = uiState.hasMorePages,
                        filter = uiState.currentSortType,
                        onItemClick = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            onEvent(SearchEvent.ResultClicked(it))
                        },
                        error = uiState.error,
                        onFilterSelected = onFilterSelected,
                        onRetry = { onEvent(SearchEvent.Retry) },
                        onLoadMore = { onEvent(SearchEvent.LoadMore) },
                        onBack = onBack,
                        onScrollDetected = onScrollDetected,
                        advertisementContent = advertisementContent
                    )
                }

                is SearchState.Error -> {

                    // uiState.error can be null here, and then the page is shown without a
                    // message.
                    ErrorScreen(
                        error = uiState.error,
                        onRetry = { onEvent(SearchEvent.Retry) },
                        onBack = onBack
                    )
                }
            }

            // Overlay: Auto-complete (appears over the main content)
            if (uiState.showAutoComplete) {
                // This does not depend on searchState, so it can appear over the landing, results
                // or error content. Because it comes after the when block in the Box, it is drawn
                // above that content.
                AutoCompleteScreen(
                    results = uiState.autoCompleteResults,
                    onItemClick = {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        onEvent(SearchEvent.AutoCompleteItemClicked(it))
                    },
                    searchQuery = uiState.searchQuery,
                    highlightKeywords = uiState.highlightKeywords,
                    onKeywordsChanged = { onKeywordsSelected(it) }
                )
            }

    }
}

/**
 * The full-screen error for the Error state. Back is wired to the page's technical-support action
 * and retry to its try-again action.
 */
@Composable
private fun ErrorScreen(
    error: Throwable?,
    onRetry: () -> Unit,
    onBack: () -> Unit
) {
    // The message is null when either the error or its message is null.
    GenericErrorMessagePage(
        onClickTechnicalSupport = onBack,
        onClickTryAgain = onRetry,
        errorMessage = error?.message
    )
}

@Composable
private fun SearchLandingScreen(
    uiState: SearchUiState,
    onEvent: (SearchEvent) -> Unit,
    onSearchPressed: () -> Unit,
    onLandingAction: () -> Unit
) {
    // The landing lists the hot keywords, then the history; each reports when it comes into view.
    LazyColumn(modifier = Modifier.fillMaxSize().background(AppTheme.colors.getBackgroundPrimaryColor())) {
        // Hot keywords and history are two separate lazy items, so each is composed only when it
        // scrolls into view.
        item {
            // A keyword tap becomes a HotKeywordClicked event, while onClick goes straight to
            // onSearchPressed without passing through onEvent.
            HotKeywordsSection(
                hotKeywords = uiState.hotKeywords,
                onKeywordClick = { onEvent(SearchEvent.HotKeywordClicked(it)) },
                onClick = onSearchPressed
            )
        }
        item {
            // History taps and clearing both go through onEvent. The section's dismiss action is
            // mapped to onLandingAction.
            SearchHistorySection(
                searchHistory = uiState.searchHistory,
                onHistoryItemClick = { onEvent(SearchEvent.HistoryItemClicked(it)) },
                onClearHistoryClick = { onEvent(SearchEvent.ClearHistoryClicked) },
                onDismiss = onLandingAction
            )
        }
    }
}

/**
 * Load more item for search using shared LoadMoreItem composable.
 */
@Composable
private fun SearchLoadMoreItem(
    isLoading: Boolean,
    hasMorePages: Boolean,
    hasError: Boolean,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier
) {

    // When no more pages remain, the end-of-list view replaces the loader. Neither retry nor
    // auto-loading is offered in that case.
    if (hasMorePages) {
        // Auto-trigger loading when the composable appears
        if (!hasError && !isLoading) {
            // The effect is composed only while there are more pages, no error and no load in
            // progress. Its key is Unit, so it fires once each time it enters composition. For
            // example, with isLoading false it calls onLoadMore, and the caller sets isLoading
            // true, which removes the effect. When the page arrives and isLoading turns false
            // again, the effect re-enters and fires again if this footer is still composed.
            LaunchedEffect(Unit) {
                Timber.d(">>> SearchLoadMoreItem: Auto-triggering load more")
                // While hasError is true the effect is not composed, so the next attempt comes
                // only from LoadMoreItem's onRetry, which calls the same onLoadMore.
                onLoadMore()
            }
        }

        // Still show the shared LoadMoreItem for consistency
        LoadMoreItem(
            isError = hasError,
            onRetry = onLoadMore,
            modifier = modifier
        )
    } else {
        // End Of Article Listing
        EndOfArticleListingView(
            modifier = modifier
        )
    }
}

/**
 * Shown when the converted list is empty. It fills the space and centres an illustration above a
 * secondary-coloured message.
 */
@Composable
private fun SearchNoResultsMessage() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.img_search_result_empty),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 16.dp)
        )
        Text(
            text = stringResource(R.string.search_empty_result),
            color= AppTheme.colors.getTextSecondaryColor(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2,
        )
    }
}

/**
 * The result count and sort picker above the results body. It is composed even while the body
 * shows the loading skeleton or an error.
 */
@Composable
private fun SearchResultsHeader(
    response: ArticleListingResponse?,
    filter: SearchFilter,
    onFilterSelected: (SearchFilter) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.getBackgroundPrimaryColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header row: result count + segmented picker
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count is joined directly to the resource text with no separator. With totalCount
            // 42 the text is "42" followed by the resource string. A null response or count shows
            // the resource string alone.
            Text(
                text = response?.totalCount?.let {
                    "$it${stringResource(R.string.search_result)}"
                } ?: stringResource(R.string.search_result),
                color = AppTheme.colors.getTextPrimaryColor(),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.body2
            )

            // Segmented picker for the sort order
            val selectedIndex = when (filter) {
                // These indices must match the order of segments below, where relevancy is first
                // and recency is second.
                SearchFilter.RELEVANCY -> 0
                SearchFilter.DATE -> 1
            }

            val segments = listOf(
                stringResource(R.string.search_relevancy),
                stringResource(R.string.search_recency)
            )

            SegmentedControl(
                segmentLabels = segments,
                currentSelectedIndex = selectedIndex,
                onSegmentSelectionChanged = { index ->
                    val selectedFilter = when (index) {
                        // Any index other than 0 or 1 falls back to RELEVANCY.
                        0 -> SearchFilter.RELEVANCY
                        1 -> SearchFilter.DATE
                        else -> SearchFilter.RELEVANCY
                    }
                    onFilterSelected(selectedFilter)
                }
            )
        }

        // Divider after header
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 20.dp),
            thickness = 1.dp,
            color = AppTheme.colors.getDividerPrimaryColor()
        )
    }
}

/**
 * Converts the response to list items and shows either the no-results message or a grid with a
 * paging footer. It also reports the start of each scroll gesture.
 */
@Composable
private fun SearchResultsList(
    searchQuery: String,
    response: ArticleListingResponse,
    isLoadingMore: Boolean,
    hasLoadMoreError: Boolean,
    hasMorePages: Boolean,
    filter: SearchFilter,
    onItemClick: (ArticleListItem) -> Unit,
    onFilterSelected: (SearchFilter) -> Unit,
    onLoadMore: () -> Unit,
    onScrollDetected: () -> Unit,
    advertisementContent: (@Composable (AdsData) -> Unit)?
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.getBackgroundPrimaryColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Search results list
        val articleListItems = response.toArticleListItem(isTablet = Utils.isTablet())

        // Check for empty results
        if (articleListItems.isEmpty()) {
            // An empty list shows no footer, so SearchLoadMoreItem never runs and no further page
            // is requested.
            SearchNoResultsMessage()
        } else {

            // The grid state is remembered, so the scroll position survives recompositions as long
            // as the list stays non-empty.
            val listState = rememberLazyGridState()

            // Detect when user starts interacting with the list
            val isScrolling by remember {
                // derivedStateOf makes readers update only when the flag flips between true and
                // false, not on every scroll frame.
                derivedStateOf { listState.isScrollInProgress }
            }

            // The effect restarts on each flip of isScrolling, and only the false-to-true flip
            // calls onScrollDetected, so there is one call per scroll gesture.
            LaunchedEffect(isScrolling) {
                if (isScrolling) {
                    Timber.d(">>> Search results scroll detected")
                    onScrollDetected()
                }
            }

            // There are six fixed columns, but every item spans maxLineSpan, so each article and
            // the footer fill a whole row.
            LazyVerticalGrid(
                columns = GridCells.Fixed(6),
                modifier = Modifier.fillMaxSize(),
                state = listState,
            ) {
                // Item keys come from item.id and must be unique, because lazy grids reject a key
                // that is used twice. contentType uses the item's class so composition slots are
                // reused only between items of the same kind.
                items(
                    items = articleListItems,
                    span = {
                        GridItemSpan(maxLineSpan)
                    },
                    key = { item ->
                        item.id
                    },
                    contentType = { item ->
                        item::class
                    }
                ) { item ->
                    val index = articleListItems.indexOf(item)
                    // The index comes from indexOf on the list, a linear scan for each item that
                    // returns the first equal element's position. The same value is passed as both
                    // index and position.
                    ArticleListItemView(
                        index = index,
                        position = index,
                        item = item,
                        onItemClick = { onItemClick(it) },
                        advertisementContent = advertisementContent ?: {}
                    )
                }

                // Footer: auto-triggers load more, offers retry on error, or marks the end of the list
                item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    // The footer is the last grid item, so its auto-load effect is composed only
                    // when the user scrolls near the end of the results.
                    SearchLoadMoreItem(
                        isLoading = isLoadingMore,
                        hasMorePages = hasMorePages,
                        hasError = hasLoadMoreError,
                        onLoadMore = onLoadMore
                    )
                }
            }

        }
    }
}

/**
 * Full screen for showing search results
 *
 * @param searchQuery The current search query
 * @param response Response containing search results
 * @param isLoading Whether search is loading
 * @param error Error if search failed
 * @param filter Current filter (RELEVANCY or DATE)
 * @param onRetry Retry callback for errors
 * @param onItemClick Callback when user clicks a search result item
 */
@Composable
private fun SearchResultsScreen(
    searchQuery: String,
    response: ArticleListingResponse?,
    isLoading: Boolean,
    isLoadingMore: Boolean,
    hasLoadMoreError: Boolean,
    hasMorePages: Boolean,
    filter: SearchFilter,
    onItemClick: (ArticleListItem) -> Unit,
    modifier: Modifier = Modifier,
    error: Throwable?,
    onFilterSelected: (SearchFilter) -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onBack: () -> Unit,
    onScrollDetected: () -> Unit,
    advertisementContent: (@Composable (AdsData) -> Unit)? = null
) {
    // The header is always drawn first, and the when block below fills the rest of the column.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header reads totalCount from response, so it shows the bare label while response is
        // null.
        SearchResultsHeader(
            response = response,
            filter = filter,
            onFilterSelected = onFilterSelected
        )

        // Content based on state: Error > Loading > Results
        when {
            // Generic Error State
            error != null && response == null-> {
                // An error takes over only when there is no response. If earlier results exist and
                // error is set, the when block falls through to loading or results and the list
                // stays visible.
                Timber.d(">>> Showing error below header")
                GenericErrorMessagePage(
                    onClickTechnicalSupport = onBack,
                    onClickTryAgain = onRetry,
                    errorMessage = error.message
                )
            }

            // Loading State
            isLoading -> {
                // isLoading is checked before response, so a new search replaces results that are
                // already shown with the skeleton until loading ends.
                Timber.d(">>> Showing loading skeleton below header")
                ArticleListLoadingPlaceholder()
            }

            // Results State
            response != null -> {
                // response is smart-cast to non-null here because this branch tests it.
                SearchResultsList(
                    searchQuery = searchQuery,
                    response = response,
                    isLoadingMore = isLoadingMore,
                    hasLoadMoreError = hasLoadMoreError,
                    hasMorePages = hasMorePages,
                    filter = filter,
                    onItemClick = onItemClick,
                    onFilterSelected = onFilterSelected,
                    onLoadMore = onLoadMore,
                    onScrollDetected = onScrollDetected,
                    advertisementContent = advertisementContent
                )
            }

            // Fallback: No data but no error (shouldn't happen, show generic error)
            else -> {
                Timber.d(">>> Showing generic error below header")
                // Reached when response is null, isLoading is false and error is null. The page is
                // shown with no error message.
                GenericErrorMessagePage(
                    onClickTechnicalSupport = onBack,
                    onClickTryAgain = onRetry
                )
            }
        }
    }
}
