/*
 * Sends a ShowError event for a failed gift-article URL, wrapping any Throwable that is not an
 * Exception.
 */
package sg.com.selsadex.app.views.details

import sg.com.selsadex.app.views.details.compose.ArticleDetailsEvent

internal suspend fun ArticleDetailsViewModel2.sendGiftArticleUrlError(e: Throwable) {
    eventChannel.send(ArticleDetailsEvent.ShowError(e as? Exception ?: Exception(e)))
}
