/*
 * Reports a gift quota failure as a ShowError event; Exceptions pass unchanged, and other
 * Throwables are wrapped.
 */
package sg.com.selsadex.app.views.details

import sg.com.selsadex.app.views.details.compose.ArticleDetailsEvent

internal suspend fun ArticleDetailsViewModel2.sendGiftQuotaError(throwable: Throwable) {
    eventChannel.send(ArticleDetailsEvent.ShowError(throwable as? Exception ?: Exception(throwable)))
}
