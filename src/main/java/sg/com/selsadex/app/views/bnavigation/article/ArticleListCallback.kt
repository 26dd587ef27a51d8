/*
 * Routes a one-argument UI callback to the list fragment: with arity 0 the argument is cast to a
 * section and passed to segment selection, and with any other arity it is cast to an article item
 * and passed to the click handler.
 */
package sg.com.selsadex.app.views.bnavigation.article

import sg.com.selsadex.app.data.source.remote.Section2 as Section
import sg.com.selsadex.app.views.compose.data.ArticleListItem

class ArticleListCallback(private val fragment: ArticleListFragment, val arity: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (arity) {
            0 -> {
                val section = p1 as Section
                fragment.articleListViewModel.onSegmentSelected(section)
            }

            else -> {
                val item = p1 as ArticleListItem
                fragment.onArticleItemClicked(item)
            }

        }
    }
}
