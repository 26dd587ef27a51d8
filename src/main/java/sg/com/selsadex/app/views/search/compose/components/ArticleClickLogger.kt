/*
 * Acts as an article click callback that logs the clicked item's title through Timber at debug
 * level, then passes the same item on to onClick.
 */
package sg.com.selsadex.app.views.search.compose.components

import sg.com.selsadex.app.views.compose.data.ArticleListItem
import timber.log.Timber

sealed class ArticleClickLogger(private val onClick: (ArticleListItem) -> Unit) : (ArticleListItem) -> Unit {
    override fun invoke(clickedItem: ArticleListItem) {
        Timber.d(">>> Search result clicked: ${clickedItem.title}")
        onClick(clickedItem)
    }
}
