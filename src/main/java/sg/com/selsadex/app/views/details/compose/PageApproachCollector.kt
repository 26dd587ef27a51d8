/*
 * Receives approached page indices and calls the callback only for those in range, ignoring null
 * (no approach) and indices such as -1 from page 0.
 */
package sg.com.selsadex.app.views.details.compose

import kotlinx.coroutines.flow.FlowCollector
import sg.com.selsadex.platformdata.models.articles.ArticleInfo

class PageApproachCollector(
    private val articles: List<ArticleInfo>,
    private val onPageApproaching: (Int) -> Unit,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (value != null && value in articles.indices) {
            onPageApproaching(value)
        }
    }
}
