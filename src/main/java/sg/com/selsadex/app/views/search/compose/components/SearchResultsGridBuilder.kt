/*
 * Adds search results to a lazy grid, one clickable cell per article, followed by one full-width
 * footer. The footer is added only when results is non-empty, so an empty list shows no footer and
 * no empty state, even when showEmptyState is true.
 */
package sg.com.selsadex.app.views.search.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.views.compose.data.ArticleListItem

sealed class SearchResultsGridBuilder(
    private val results: List<ArticleListItem>,
    private val onItemClick: (ArticleListItem) -> Unit,
    private val itemContent: @Composable (ArticleListItem) -> Unit,
    private val showLoadingFooter: Boolean,
    private val showErrorFooter: Boolean,
    private val showEmptyState: Boolean,
    private val onLoadMore: () -> Unit
) {
    fun LazyGridScope.build() {
        items(
            items = results,
            key = { it.id },
            span = { GridItemSpan(1) },
        ) { result ->
            Box(modifier = Modifier.clickable { onItemClick(result) }) {
                itemContent(result)
            }
        }


        if (results.isNotEmpty()) {
            // The footer spans the whole row
            item(span = { GridItemSpan(maxLineSpan) }) {
                // The three flags and onLoadMore are passed on unchanged, and the footer decides
                // what to show.
                SearchFooterContent(
                    showLoadingFooter = showLoadingFooter,
                    showErrorFooter = showErrorFooter,
                    showEmptyState = showEmptyState,
                    onLoadMore = onLoadMore
                )
            }
        }
    }
}
