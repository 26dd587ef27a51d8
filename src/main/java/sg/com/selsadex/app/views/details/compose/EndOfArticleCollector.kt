/*
 * Turns each Boolean that reaches it into one end-of-article callback, without looking at the
 * value itself.
 */
package sg.com.selsadex.app.views.details.compose

import kotlinx.coroutines.flow.FlowCollector

private class EndOfArticleCollector(
    private val callbacks: ArticleContentCallbacks
) : FlowCollector<Boolean> {
    // Every value is reported; the upstream flow only lets true values through.
    override suspend fun emit(value: Boolean) {
        callbacks.onEndOfArticleReached()
    }
}
