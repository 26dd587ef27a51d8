/*
 * Records the bottom banner fetched for one article in a UI state map keyed by that article's id;
 * results that are not Success are ignored.
 */
package sg.com.selsadex.app.views.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import sg.com.selsadex.app.data.source.remote.ArticlePageBottomBannerResponse
import sg.com.selsadex.app.data.source.remote.Resource

class BottomBannerCollector(
    private val model: ArticleDetailsViewModel2,
    private val articleId: String,
) : FlowCollector<Resource<ArticlePageBottomBannerResponse>> {
    override suspend fun emit(value: Resource<ArticlePageBottomBannerResponse>) {
        onBottomBannerResource(value)
    }

    suspend fun onBottomBannerResource(resource: Resource<ArticlePageBottomBannerResponse>) {
        if (resource is Resource.Success) {
            // A missing item, or one whose image URL is blank, returns early, so any earlier
            // banner stored for this article stays in place.
            val item = resource.data?.data?.item?.takeIf { it.imageUrl.isNotBlank() } ?: return
            // Adding a pair to the map replaces an existing entry with the same article id rather
            // than keeping both.
            model.uiState.update { it.copy(articlePageBottomBannerByArticleId = it.articlePageBottomBannerByArticleId + (articleId to item)) }
        }
    }
}
