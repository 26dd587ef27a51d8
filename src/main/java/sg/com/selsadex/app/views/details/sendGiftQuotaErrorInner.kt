/*
 * Sends a ShowError event for a gift quota failure, wrapping a Throwable that is not an Exception.
 */
package sg.com.selsadex.app.views.details

import sg.com.selsadex.app.views.details.compose.ArticleDetailsEvent

internal suspend fun ArticleDetailsViewModel2.sendGiftQuotaErrorInner(throwable: Throwable) {
    eventChannel.send(ArticleDetailsEvent.ShowError(throwable as? Exception ?: Exception(throwable)))
}
