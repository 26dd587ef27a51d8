/*
 * Renders the search landing body from a SearchUiState. While history loads it shows only a
 * centred spinner; otherwise it shows a lazy column whose rows depend on the loading and error
 * flags and on the screen mode. Clicks on result items become TrackArticleClick events carrying
 * the query and the link's slug and section, and an item without an article link sends nothing.
 * Tag results go to TagSearchResultsSection with paging, retry and ad grid data only when both
 * onLoadMore and onRetry are supplied; every other case uses SearchResultsSection. Preview
 * functions render it in light and dark themes from preview state.
 */
package sg.com.selsadex.app.views.search.compose.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.search.compose.SearchEvent
import sg.com.selsadex.app.views.search.compose.SearchScreenMode
import sg.com.selsadex.app.views.search.compose.SearchState
import sg.com.selsadex.app.views.search.compose.SearchUiState
import sg.com.selsadex.theme.AppTheme

/**
 * The optional callbacks do more than their own job. The tag results section is chosen only when
 * both are non-null, and a null onRetry leaves the error block's retry button doing nothing.
 */
@Composable
fun SearchLandingContent(
    uiState: SearchUiState,
    onEvent: (SearchEvent) -> Unit,
    modifier: Modifier = Modifier,
    onLoadMore: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null
) {

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.getBackgroundPrimaryColor()),
        contentAlignment = Alignment.TopStart
    ) {
        // History loading takes priority over everything else: while it is true, no result
        // spinner, error row or results are composed.
        if (uiState.isLoadingHistory()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppTheme.colors.zaobao.controlPrimary
            )
        } else {
            // The loading row and the error-or-results rows are decided independently. While
            // results load and no error is set, the spinner row sits above whatever items the
            // state already holds.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.getBackgroundPrimaryColor())
            ) {
                // Show loading overlay for results
                if (uiState.isLoadingResults()) {
                    // The key embeds reloadTrigger: a trigger of 3 gives results_loading_3, and
                    // each new trigger value makes the list treat the spinner as a new item
                    // instead of reusing the old one.
                    item("results_loading_${uiState.reloadTrigger}") {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                color = AppTheme.colors.zaobao.controlPrimary
                            )
                        }
                    }
                }

                // Show error state
                if (uiState.isError()) {
                    // An error replaces the results rows entirely, and the fixed key error allows
                    // only one such row.
                    item("error") {
                        ErrorIllustrationBlock(
                            buttonText = stringResource(R.string.general_connected_error_try_button_title),
                            modifier = Modifier.fillMaxWidth(),
                            onRetry = onRetry ?: {}
                        )
                    }
                }
                else {
                    // Only the two result modes supply items, and any other mode yields an empty
                    // list. In RESULTS mode this is whatever uiState.results holds, which the
                    // regular section turns into an immutable list only when it is non-null. In
                    // TAG_RESULTS mode with a callback missing, these tag items go to the regular
                    // section.
                    val items = when (uiState.mode) {
                        SearchScreenMode.RESULTS -> uiState.results
                        SearchScreenMode.TAG_RESULTS -> uiState.tagResults.items
                        else -> emptyList()
                    }
                    // In RESULTS mode aggregations come from paginationData, so they stay null
                    // until pagination data exists. They are passed only to the tag results
                    // section.
                    val aggregations = when (uiState.mode) {
                        SearchScreenMode.RESULTS -> uiState.paginationData?.aggregations
                        SearchScreenMode.TAG_RESULTS -> uiState.tagResults.aggregations
                        else -> null
                    }
                    // Show search results
                    if (uiState.mode == SearchScreenMode.TAG_RESULTS && onLoadMore != null && onRetry != null) {
                        // Tag search - with Search All button, infinite scroll and AdGrid
                        TagSearchResultsSection(
                            items = items,
                            onItemClick = { articleItem ->
                                articleItem.articleLink?.let { link ->
                                    onEvent(
                                        SearchEvent.TrackArticleClick(
                                            searchTerm = uiState.query,
                                            articleSlug = link.state.slug,
                                            articleTitle = articleItem.title,
                                            sectionName = link.state.sectionName
                                        )
                                    )
                                }
                            },
                            onSearchAll = {
                                onEvent(SearchEvent.SearchAllCombinations)
                            },
                            onLoadMore = onLoadMore,
                            onRetry = onRetry,
                            adGridAdsData = uiState.adGridAdsData,
                            searchEvent = onEvent,
                            aggregations = aggregations,
                            adGridIndex = uiState.adGridIndex,
                            error = uiState.tagResults.error
                        )
                    } else {
                        // Regular search
                        SearchResultsSection(
                            items = items?.toImmutableList(),
                            onItemClick = { articleItem ->
                                // Track each article click with its actual metadata
                                articleItem.articleLink?.let { link ->
                                    onEvent(
                                        SearchEvent.TrackArticleClick(
                                            searchTerm = uiState.query,
                                            articleSlug = link.state.slug,
                                            articleTitle = articleItem.title,
                                            sectionName = link.state.sectionName
                                        )
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Uses the default preview state with no-op events. onLoadMore and onRetry stay null, so tag
 * results here would render through the regular section.
 */
@Preview(name = "Light Mode", showBackground = true)
@Composable
fun SearchLandingContentPreview() {
    AppTheme {
        SearchLandingContent(
            uiState = SearchUiState.createPreviewState(),
            onEvent = {}
        )
    }
}

@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun SearchLandingContentDarkPreview() {
    AppTheme {
        SearchLandingContent(
            uiState = SearchUiState.createPreviewState(),
            onEvent = {}
        )
    }
}

/**
 * Copies the preview state and replaces only searchState with LoadingResults, keeping the query,
 * mode and results as created.
 */
@Preview(name = "Loading - Light Mode", showBackground = true)
@Composable
fun SearchLandingContentLoadingPreview() {
    AppTheme {
        SearchLandingContent(
            uiState = SearchUiState.createPreviewState().copy(
                searchState = SearchState.LoadingResults
            ),
            onEvent = {}
        )
    }
}

@Preview(name = "Loading - Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun SearchLandingContentLoadingDarkPreview() {
    AppTheme {
        SearchLandingContent(
            uiState = SearchUiState.createPreviewState().copy(
                searchState = SearchState.LoadingResults
            ),
            onEvent = {}
        )
    }
}

/**
 * Receives the same unmodified preview state as the light preview, so it shows whatever
 * createPreviewState holds.
 */
@Preview(name = "Empty - Light Mode", showBackground = true)
@Composable
fun SearchLandingContentEmptyPreview() {
    AppTheme {
        SearchLandingContent(
            uiState = SearchUiState.createPreviewState(),
            onEvent = {}
        )
    }
}

@Preview(name = "Empty - Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun SearchLandingContentEmptyDarkPreview() {
    AppTheme {
        SearchLandingContent(
            uiState = SearchUiState.createPreviewState(),
            onEvent = {}
        )
    }
}
