/*
 * Runs the follow-up work once an article's details have loaded. It waits a bounded time for the
 * IAS sentiment keywords and stores them per article id in the shared UI state. Only when the
 * article is still the current page does it refresh the toolbar, track the view and take the gift
 * branch. The bottom banner is requested on every path.
 */
package sg.com.selsadex.app.views.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import sg.com.selsadex.app.data.source.remote.BffArticleDetailData
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import timber.log.Timber

/**
 * Resolves the IAS sentiment keywords for [articleInfo], waiting at most two seconds.
 *
 * The keywords are stored in the UI state's loadedSentimentKeywords. If the article is the
 * current page, the toolbar state is refreshed and the article view is tracked with them.
 */
private suspend fun CoroutineScope.loadArticleAncillaryData(
    articleInfo: ArticleInfo,
    data: BffArticleDetailData,
    path: String,
    model: ArticleDetailsViewModel2,
) {
    // The fetch runs in its own child coroutine so the timeout below can cancel it rather than
    // only stop waiting for it.
    val iasDeferred = async { fetchIasResult(articleInfo, path, model) }
    // A result that is a failure, or that has no data, sentiment or keywords, becomes an empty
    // string inside the two-second window.
    val resolvedKeywords = withTimeoutOrNull(2000L) {
        iasDeferred.await().getOrNull()?.data?.sentiment?.keywords.orEmpty()
    } ?: run {
        // On timeout withTimeoutOrNull yields null, so the pending fetch is cancelled and the
        // keywords fall back to an empty string.
        iasDeferred.cancel()
        ""
    }
    Timber.d(">>> IAS resolved id=${articleInfo.id} len=${resolvedKeywords.length} empty=${resolvedKeywords.isEmpty()}")

    // The map is keyed by article id, so a second load of the same id replaces its earlier
    // keywords.
    model.uiState.update { it.copy(loadedSentimentKeywords = it.loadedSentimentKeywords + (articleInfo.id to resolvedKeywords)) }
    val currentArticle = model.uiState.value.articles
        .getOrNull(model.uiState.value.currentPage)
    // If the user paged away while the keywords were pending, the ids differ and neither the
    // toolbar refresh nor the tracking happens.
    if (articleInfo.id == currentArticle?.id && currentArticle != null) {
        model.uiState.update {
            it.copy(toolbarState = model.resolveButtonState(currentArticle.id, data.documentId))
        }
        model.trackArticleView(data, currentArticle, resolvedKeywords)
    }

    if (data.giftStatus && articleInfo.id == currentArticle?.id) {
        // This resets the UI state only when lastSentimentArticleId matches this article, clearing
        // the id first.
        if (model.lastSentimentArticleId == articleInfo.id) {
            model.lastSentimentArticleId = null
            model.resetUiState()
        }
        model.applyGiftArticleState(data)
    } else {
        model.onArticleDetailLoaded(articleInfo, data)
    }
    model.fetchArticlePageBottomBanner(articleInfo.id)
}
