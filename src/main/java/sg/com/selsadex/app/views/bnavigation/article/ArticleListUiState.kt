/*
 * Immutable snapshot of an article list: its items, refresh and load-more flags, and an optional
 * error.
 */
package sg.com.selsadex.app.views.bnavigation.article

import sg.com.selsadex.app.views.compose.data.ArticleListItem

/**
 * The default values give an empty list with no load in progress and no error.
 */
data class ArticleListUiState(
    val articleListItems: List<ArticleListItem> = emptyList(),
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: Throwable? = null,
)
