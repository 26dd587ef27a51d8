/*
 * Stores a new set of checked article ids on the view model, then recomputes the bookmark button
 * state for the article on the current page.
 */
package sg.com.selsadex.app.views.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import sg.com.selsadex.app.data.source.remote.BffArticleDetailData

class ArticleIdsCollector(
    private val model: ArticleDetailsViewModel2,
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        onArticleIdsChanged(value)
    }

    suspend fun onArticleIdsChanged(ids: Set<String>) {
        model.checkedIds = ids
        // getOrNull gives null when the current page lies outside the article list, for example
        // when the list is empty, and the state is then left unchanged.
        val article = model.uiState.value.articles.getOrNull(model.uiState.value.currentPage)
        if (article != null) {
            model.uiState.update { current ->
                val data: BffArticleDetailData? = current.loadedDetails[article.id]
                // The document id comes from already loaded details and is null if this article's
                // details are not loaded yet.
                val bookmarkState = model.resolveButtonState(article.id, data?.documentId)
                current.copy(bookmarkState = bookmarkState)
            }
        }
    }
}
