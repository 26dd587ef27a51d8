/*
 * Receives settled page indices and passes each one that is in range, with its article, to the
 * page-change callback; indices outside the list are dropped.
 */
package sg.com.selsadex.app.views.details.compose

import kotlinx.coroutines.flow.FlowCollector
import sg.com.selsadex.platformdata.models.articles.ArticleInfo

class PageChangeCollector(
    private val articles: List<ArticleInfo>,
    private val onPageChanged: (Int, ArticleInfo) -> Unit,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value in articles.indices) {
            onPageChanged(value, articles[value])
        }
    }
}
