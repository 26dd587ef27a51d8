/*
 * Renders one cell of a lazy grid by taking the item at the grid index and drawing it with
 * ArticleListItemView. It passes the item's position in the full article list and that position
 * with earlier ads left out. The constructor captures the items, state, click callback and ad
 * slot, so an instance can serve as the grid's item content lambda.
 */
package sg.com.selsadex.app.views.bnavigation.article

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import sg.com.selsadex.app.views.compose.ArticleListItemView
import sg.com.selsadex.app.views.compose.data.AdsData
import sg.com.selsadex.app.views.compose.data.ArticleListItem

/**
 * Grid item content that shows the article at the given index.
 */
internal class ArticleGridItemContent(
    private val items: List<ArticleListItem>,
    private val uiState: ArticleListUiState,
    private val onItemClick: (ArticleListItem) -> Unit,
    private val advertisementContent: @Composable (AdsData) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        // The grid index is mapped to a position in uiState.articleListItems by equality; indexOf
        // gives the first equal item, or -1 if none, in which case getIndexExcludeAds also returns
        // -1.
        val position = uiState.articleListItems.indexOf(item)
        ArticleListItemView(
            position = position,
            index = getIndexExcludeAds(
                index = position,
                articleListItems = uiState.articleListItems
            ),
            item = item,
            onItemClick = { onItemClick(it) },
            advertisementContent = advertisementContent
        )
    }
}
